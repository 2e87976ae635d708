package app.syvotra.vpn.data.sync;

/**
 * Logs anonymous-sync failures through the k.a.a error call.
 */
public final class AnonymousSyncErrorLogger extends h.i.b.g_2 implements h.i.a.l<Throwable, h.g_2> {
    public static final AnonymousSyncErrorLogger INSTANCE = new AnonymousSyncErrorLogger();

    public AnonymousSyncErrorLogger() {
        super(1, k.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public h.g_2 b(Throwable throwable) {
        k.a.a.c(throwable);
        return h.g_2.a;
    }
}
