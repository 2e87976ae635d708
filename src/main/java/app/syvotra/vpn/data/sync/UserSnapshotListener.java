package app.syvotra.vpn.data.sync;

import app.syvotra.vpn.domain.model.User;

/**
 * Passes snapshot updates or errors to an emitter.
 */
public final class UserSnapshotListener<T> implements b.d.d.w.h_2 {
    public final f.c.i_2 emitter;

    public UserSnapshotListener(f.c.i_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(Object obj, b.d.d.w.l error) {
        b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
        // Errors go to the emitter only if it is still live.
        if (error != null) {
            f.c.i_2 source = this.emitter;
            h.i.b.h_2.c(source, "emitter");
            f.c.i_2 target = b.d.b.c.u.h_2.v(source);
            if (target != null) {
                ((f.c.s.e.b.b_2.a) target).c(error);
            }
        } else if (snapshot != null && snapshot.a()) {
            User fromFirebase = User.Companion.fromFirebase(snapshot);
            f.c.i_2 source = this.emitter;
            h.i.b.h_2.c(source, "emitter");
            f.c.i_2 target = b.d.b.c.u.h_2.v(source);
            if (target != null) {
                ((f.c.s.e.b.b_2.a) target).d(fromFirebase);
            }
        }
    }
}
