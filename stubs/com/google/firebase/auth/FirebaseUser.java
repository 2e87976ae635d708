// Stand-in for the Firebase Auth SDK's FirebaseUser (not served by any registry here).
package com.google.firebase.auth;

import b.d.b.b.l.i_2;
import b.d.d.d_2;

import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String email) {
        this.auth = auth;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** The app. */
    public d_2 j() {
        return auth.app;
    }

    public i_2<Void> updatePassword(String password) {
        return auth.changePassword(email, password);
    }

    public i_2<Void> sendEmailVerification() {
        // Records the address; Firebase sends an email.
        auth.sentVerificationEmails.add(email);
        return Tasks.forResult(null);
    }
}
