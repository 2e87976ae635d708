/*
 * Success consumer for the anonymous write that has no effect beyond casting the emitted value to
 * Boolean.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.functions.Consumer;

public final class SyncSuccessHandler<T> implements Consumer {
    public static final SyncSuccessHandler INSTANCE = new SyncSuccessHandler<>();

    @Override
    public void accept(Object obj) {
        // The write result is not used.
        Boolean result = (Boolean) obj;
    }
}
