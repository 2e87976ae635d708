// Stand-in for the Firebase Auth SDK's FirebaseAuth (not served by any registry here).
package com.google.firebase.auth;

import android.app.Application;

import b.d.b.b.l.i_2;
import b.d.d.d_2;
import b.d.d.o.l;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseAuth {
    private static final Map<Application, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    /** The signed-in user, or null. */
    public FirebaseUser f;
    public final List<String> sentPasswordResetEmails = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> sentVerificationEmails = Collections.synchronizedList(new ArrayList<String>());

    final d_2 app;
    private final Map<String, String> passwords = new HashMap<>();

    private FirebaseAuth(d_2 app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(d_2.c());
    }

    public static FirebaseAuth getInstance(d_2 app) {
        Application key = (Application) app.getApplicationContext();
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(key);
            if (auth == null) {
                auth = new FirebaseAuth(app);
                INSTANCES.put(key, auth);
            }
            return auth;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return f;
    }

    public synchronized i_2<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            // Failures here are plain Exceptions, whereas Firebase Auth reports an email in use as
            // FirebaseAuthUserCollisionException.
            return Tasks.forException(new Exception("The email address is already in use"));
        }
        passwords.put(email, password);
        return signedIn(email);
    }

    public synchronized i_2<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new Exception("There is no user record"));
        }
        if (!passwords.get(email).equals(password)) {
            return Tasks.forException(new Exception("The password is invalid"));
        }
        return signedIn(email);
    }

    public synchronized i_2<Void> sendPasswordResetEmail(String email) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new Exception("There is no user record"));
        }
        sentPasswordResetEmails.add(email);
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        f = null;
    }

    /** getAccessToken */
    public i_2<l> j(FirebaseUser user, boolean forceRefresh) {
        if (user == null) {
            return Tasks.forException(new Exception("No user is signed in"));
        }
        // The token is built from the email and forceRefresh is ignored, unlike Firebase Auth,
        // which returns a signed ID token.
        return Tasks.forResult(new l("token-" + user.getEmail()));
    }

    synchronized i_2<Void> changePassword(String email, String password) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new Exception("There is no user record"));
        }
        passwords.put(email, password);
        return Tasks.forResult(null);
    }

    private i_2<AuthResult> signedIn(String email) {
        FirebaseUser user = new FirebaseUser(this, email);
        f = user;
        return Tasks.<AuthResult>forResult(() -> user);
    }
}
