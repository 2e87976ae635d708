/*
 * Maps a successful account creation to the Completable that writes users/<email> with email,
 * createAt and deviceInfo. The AuthResult is only null-checked: the email comes from the
 * constructor and the device info from the repository's contextApp, which must already be set.
 * signUp runs it through flatMapCompletable, so the later verification step and the draft save
 * wait for this write.
 */
package app.syvotra.vpn.data.sync;

import com.google.firebase.firestore.DocumentReference;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.syvotra.vpn.common.utils.AppUtils;
import app.syvotra.vpn.common.utils.DeviceUtils;
import app.syvotra.vpn.common.utils.SetDocumentOnSubscribe;

import b.d.d.w.n;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class UserCreationSaver<T, R> implements Function {
    /**
     * Held so that contextApp is read when the mapping runs rather than at construction, which
     * lets the context be assigned later.
     */
    public final FirestoreUserRepository repository;
    public final String email;

    public UserCreationSaver(FirestoreUserRepository repository, String email) {
        this.repository = repository;
        this.email = email;
    }

    @Override
    public Object apply(Object obj) {
        obj = (AuthResult) obj;
        Intrinsics.checkParameterIsNotNull(obj, "it");
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("email", this.email);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        // createAt is stamped at mapping time, after authentication has succeeded.
        pairs[1] = new Pair<>("createAt", AppUtils.formatDate(instance));
        Context context = this.repository.contextApp;
        // A missing context throws here, which fails the sign-up chain before any document write.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextApp");
            throw null;
        }
        pairs[2] = new Pair<>("deviceInfo", DeviceUtils.getDeviceInfo(context));
        // mapCapacity(3) sizes the HashMap for the three pairs, so inserting them does not resize
        // it.
        Map hashMap = new HashMap(MapsKt.mapCapacity(3));
        MapsKt.putAll(hashMap, pairs);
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
        DocumentReference document = firestore.collection("users").document(this.email);
        Intrinsics.checkExpressionValueIsNotNull(document, "Firebase.firestore\n     \u2026         .document(email)");
        Intrinsics.checkParameterIsNotNull(document, "$this$rxSet");
        Intrinsics.checkParameterIsNotNull(hashMap, "data");
        // Completable.create defers the write until signUp's chain subscribes to it.
        Completable completable = Completable.create(new SetDocumentOnSubscribe(document, hashMap));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi\u2026teListener(emitter)\n    }");
        return completable;
    }
}
