/*
 * Maps a successful sign-in to a read of the document users/<email>, so signIn's chain continues
 * with that document's snapshot. The email is fixed at construction, and the AuthResult is only
 * null-checked.
 */
package app.syvotra.vpn.data.sync;

import com.google.firebase.firestore.DocumentReference;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import b.d.d.w.n;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FirebaseFirestore;

import app.syvotra.vpn.common.utils.AppUtils;

public final class UserDocumentLoader<T, R> implements Function {
    public final String email;

    public UserDocumentLoader(String email) {
        this.email = email;
    }

    @Override
    public Object apply(Object obj) {
        obj = (AuthResult) obj;
        Intrinsics.checkParameterIsNotNull(obj, "it");
        // Default Firestore instance
        b.d.d.d_2 firebaseApp = b.d.d.d_2.c();
        b.d.b.c.u.h_2.C(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        n component = firebaseApp.d.a(n.class);
        b.d.b.c.u.h_2.C(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // The lock is held while the "(default)" entry is checked and stored, so concurrent
        // callers end up with one shared instance.
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", firestore);
            }
        }
        DocumentReference document = firestore.collection("users").document(this.email);
        Intrinsics.checkExpressionValueIsNotNull(document, "Firebase.firestore\n     \u2026         .document(email)");
        // Whatever AppUtils.readDocument emits, or its error, flows on to UserMapper in signIn.
        return AppUtils.readDocument(document);
    }
}
