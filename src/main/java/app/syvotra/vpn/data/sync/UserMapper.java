package app.syvotra.vpn.data.sync;

import app.syvotra.vpn.domain.model.User;

/**
 * Converts one user document snapshot into a User.
 */
public final class UserMapper<T, R> implements f.c.r.c_2 {
    public static final UserMapper INSTANCE = new UserMapper<>();

    @Override
    public Object a(Object obj) {
        b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
        h.i.b.h_2.d(snapshot, "it");
        return User.Companion.fromFirebase(snapshot);
    }
}
