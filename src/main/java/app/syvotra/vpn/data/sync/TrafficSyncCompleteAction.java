/*
 * Completion callback for the anonymous traffic update: it logs one debug line to Timber and has
 * no other effect.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class TrafficSyncCompleteAction implements Action {
    public static final TrafficSyncCompleteAction INSTANCE = new TrafficSyncCompleteAction();

    @Override
    public final void run() {
        Timber.d("syncAnonymous:TRAFFIC success");
    }
}
