// Stand-in for the Firebase Auth SDK's send-email-verification continuation (not served by any registry here).
package b.d.d.o;

import b.d.b.b.l.i_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;

public class i0 implements Continuation<l, i_2<Void>> {
    private final FirebaseUser user;

    public i0(FirebaseUser user) {
        this.user = user;
    }

    @Override
    public i_2<Void> then(i_2<l> task) {
        if (!task.l()) {
            return Tasks.forException(task.getException());
        }
        return user.sendEmailVerification();
    }
}
