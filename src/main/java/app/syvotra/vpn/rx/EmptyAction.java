/*
 * Shared do-nothing RxJava Action, for places that require a completion callback.
 */
package app.syvotra.vpn.rx;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
