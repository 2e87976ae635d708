package app.rx;

import f.c.g_2;
import f.c.h_2;
import f.c.k_2;
import f.c.l;
import f.c.n;
import f.c.s.e.b.r;

/**
 * Flowable counterpart of SchedulingTransformer, adding an observe-side buffer.
 */
public final class FlowableSchedulingTransformer<Upstream, Downstream> implements l {
    public static final FlowableSchedulingTransformer INSTANCE = new FlowableSchedulingTransformer<>();

    @Override // f.c.l
    public final k_2 a(h_2 observable) {
        h.i.b.h_2.d(observable, "observable");
        n subscribeScheduler = f.c.u.a.c;
        f.c.s.b.b_2.a(subscribeScheduler, "scheduler is null");
        r subscribeOn = new r<>(observable, subscribeScheduler);
        n observeScheduler = f.c.o.a.a.a();
        int bufferSize = g_2.a;
        f.c.s.b.b_2.a(observeScheduler, "scheduler is null");
        // The buffer size comes from g_2.a and is checked before use.
        f.c.s.b.b_2.b(bufferSize, "bufferSize");
        // The false flag is passed through as given; the last argument bounds how many items are
        // queued between the two schedulers.
        return new f.c.s.e.b.n<>(subscribeOn, observeScheduler, false, bufferSize);
    }
}
