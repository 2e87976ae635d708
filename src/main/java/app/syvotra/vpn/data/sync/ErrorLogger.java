package app.syvotra.vpn.data.sync;

/**
 * Logs traffic-sync failures and does nothing else.
 */
public final class ErrorLogger extends h.i.b.g_2 implements h.i.a.l<Throwable, h.g_2> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1, k.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public h.g_2 b(Throwable throwable) {
        k.a.a.c(throwable);
        return h.g_2.a;
    }
}
