package app.syvotra.vpn.data.sync;

import android.content.Context;

import app.syvotra.vpn.common.utils.DeviceUtils;
import app.syvotra.vpn.common.utils.SetDocumentOnSubscribe;

import b.d.d.w.n;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * After account creation, writes the initial users document with email, createAt and deviceInfo.
 */
public final class UserCreationSaver<T, R> implements f.c.r.c_2 {
    public final FirestoreUserRepository repository;
    public final String email;

    public UserCreationSaver(FirestoreUserRepository repository, String email) {
        this.repository = repository;
        this.email = email;
    }

    @Override
    public Object a(Object obj) {
        obj = (AuthResult) obj;
        h.i.b.h_2.d(obj, "it");
        h.c_2[] pairs = new h.c_2[3];
        pairs[0] = new h.c_2<>("email", this.email);
        Calendar instance = Calendar.getInstance();
        h.i.b.h_2.c(instance, "Calendar.getInstance()");
        pairs[1] = new h.c_2<>("createAt", b.d.b.c.u.h_2.w1(instance, null, 1));
        Context context = this.repository.contextApp;
        // contextApp must be set before sign-up or this throws.
        if (context == null) {
            h.i.b.h_2.g("contextApp");
            throw null;
        }
        pairs[2] = new h.c_2<>("deviceInfo", DeviceUtils.getDeviceInfo(context));
        // Sized for the three fields put in below.
        Map hashMap = new HashMap(b.d.b.c.u.h_2.W0(3));
        h.h.a.c(hashMap, pairs);
        // Default Firestore instance
        b.d.d.d_2 firebaseApp = b.d.d.d_2.c();
        b.d.b.c.u.h_2.C(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        n component = firebaseApp.d.a(n.class);
        b.d.b.c.u.h_2.C(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", firestore);
            }
        }
        b.d.d.w.f_2 document = firestore.a("users").d(this.email);
        h.i.b.h_2.c(document, "Firebase.firestore\n     \u2026         .document(email)");
        h.i.b.h_2.d(document, "$this$rxSet");
        h.i.b.h_2.d(hashMap, "data");
        // The write is a full set without merge, so it replaces any existing document for this
        // email.
        f.c.a completable = f.c.a.c(new SetDocumentOnSubscribe(document, hashMap));
        h.i.b.h_2.c(completable, "Completable.create { emi\u2026teListener(emitter)\n    }");
        return completable;
    }
}
