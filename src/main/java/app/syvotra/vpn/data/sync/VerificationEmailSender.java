/*
 * Runs after the sign-up write completes. When FirebaseAuth's field f holds a user, it starts a
 * task chain for that user; results are reported only through Timber.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import b.d.b.b.l.f0;
import b.d.d.o.i0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class VerificationEmailSender implements Action {
    public final FirestoreUserRepository repository;

    public VerificationEmailSender(FirestoreUserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        Timber.d("sendVerificationEmail: called");
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAuth.getInstance()");
        FirebaseUser firebaseUser = instance.f;
        // With f null, nothing is started and only the "called" line is logged; the sign-up chain
        // completes in either case.
        if (firebaseUser != null) {
            b.d.b.b.l.i_2<b.d.d.o.l> tokenTask = FirebaseAuth.getInstance(firebaseUser.j()).j(firebaseUser, false);
            i0 continuation = new i0(firebaseUser);
            f0 tokenTaskImpl = (f0) tokenTask;
            // Passes an i0 built for this user to g on the task from j, then attaches
            // VerificationEmailListener, both on the executor k_2.a; neither outcome reaches the
            // Rx chain.
            b.d.b.b.l.i_2 sendTask = tokenTaskImpl.g(b.d.b.b.l.k_2.a, continuation);
            VerificationEmailListener listener = VerificationEmailListener.INSTANCE;
            ((f0) sendTask).b(b.d.b.b.l.k_2.a, listener);
        }
    }
}
