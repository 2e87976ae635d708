package app.syvotra.vpn.data.sync;

/**
 * Adapts a one-argument function into a consumer and ignores its result.
 */
public final class FunctionConsumer implements f.c.r.b_2 {
    public final h.i.a.l handler;

    public FunctionConsumer(h.i.a.l handler) {
        this.handler = handler;
    }

    @Override
    public final void c(Object obj) {
        h.i.b.h_2.c(this.handler.b(obj), "invoke(...)");
    }
}
