/*
 * Completion listener for the sign-up mail task: it logs success when task.l() returns true and
 * error otherwise, and passes neither outcome on.
 */
package app.syvotra.vpn.data.sync;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class VerificationEmailListener<TResult> implements b.d.b.b.l.d_2<Void> {
    public static final VerificationEmailListener INSTANCE = new VerificationEmailListener<>();

    @Override
    public final void a(b.d.b.b.l.i_2<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "it");
        if (task.l()) {
            Timber.d("sendVerificationEmail: success");
        } else {
            Timber.d("sendVerificationEmail: error");
        }
    }
}
