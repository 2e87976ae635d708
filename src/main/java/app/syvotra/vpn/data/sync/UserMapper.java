/*
 * Converts a document snapshot into a User through User.Companion.fromFirebase; signIn uses the
 * shared INSTANCE between the document read and the draft save.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import app.syvotra.vpn.domain.model.User;

public final class UserMapper<T, R> implements Function {
    public static final UserMapper INSTANCE = new UserMapper<>();

    @Override
    public Object apply(Object obj) {
        b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
        Intrinsics.checkParameterIsNotNull(snapshot, "it");
        return User.Companion.fromFirebase(snapshot);
    }
}
