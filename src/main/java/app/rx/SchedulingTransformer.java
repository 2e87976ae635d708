package app.rx;

import f.c.e_2;
import f.c.f_2;
import f.c.n;
import f.c.s.e.a.g_2;

import h.i.b.h_2;

/**
 * Applies the same subscribe-on and observe-on schedulers to every stream it transforms.
 */
public final class SchedulingTransformer implements f_2 {
    public static final SchedulingTransformer INSTANCE = new SchedulingTransformer();

    @Override // f.c.f_2
    public final e_2 a(f.c.a observable) {
        h_2.d(observable, "observable");
        n subscribeScheduler = f.c.u.a.c;
        f.c.s.b.b_2.a(subscribeScheduler, "scheduler is null");
        // Upstream subscription happens on the scheduler read from f.c.u.a.c.
        g_2 subscribeOn = new g_2(observable, subscribeScheduler);
        n observeScheduler = f.c.o.a.a.a();
        f.c.s.b.b_2.a(observeScheduler, "scheduler is null");
        // Results are delivered on the scheduler returned by f.c.o.a.a.a().
        return new f.c.s.e.a.e_2(subscribeOn, observeScheduler);
    }
}
