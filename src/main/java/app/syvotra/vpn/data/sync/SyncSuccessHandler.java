package app.syvotra.vpn.data.sync;

/**
 * Receives the Boolean from a merge and does nothing with it.
 */
public final class SyncSuccessHandler<T> implements f.c.r.b_2 {
    public static final SyncSuccessHandler INSTANCE = new SyncSuccessHandler<>();

    @Override
    public void c(Object obj) {
        // The write result is not used.
        Boolean result = (Boolean) obj;
    }
}
