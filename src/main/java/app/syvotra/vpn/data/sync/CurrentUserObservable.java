/*
 * Streams the Firestore document users/<email> as User values for as long as the subscription
 * lives. On subscribe it resolves the default Firestore, registers a UserSnapshotListener that
 * forwards snapshots or errors to the emitter, and ties removal of that registration to disposal.
 */
package app.syvotra.vpn.data.sync;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

import app.syvotra.vpn.domain.model.User;

import b.d.d.w.g0.r;
import b.d.d.w.l0.m;
import b.d.d.w.n;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.concurrent.Executor;

public final class CurrentUserObservable<T> implements ObservableOnSubscribe<User> {
    /**
     * Only its email is read here, as the document id; this object itself is never emitted.
     */
    public final User user;

    public CurrentUserObservable(User user) {
        this.user = user;
    }

    @Override
    public final void subscribe(ObservableEmitter<User> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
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
        // getEmail is read once per subscription, so later changes to the user do not move an
        // active listener to another document.
        DocumentReference document = firestore.collection("users").document(this.user.getEmail());
        UserSnapshotListener userSnapshotListener = new UserSnapshotListener<>(emitter);
        Executor executor = m.a;
        b.d.b.c.u.h_2.C(executor, "Provided executor must not be null.");
        b.d.b.c.u.h_2.C(userSnapshotListener, "Provided EventListener must not be null.");
        // The options object has its three flags explicitly cleared before it is handed, with a
        // null third argument, to the registration call.
        r.a options = new r.a();
        options.a = false;
        options.b = false;
        options.c = false;
        ListenerRegistration registration = document.a(executor, options, null, userSnapshotListener);
        // Disposing the subscription removes the snapshot listener.
        emitter.setCancellable(registration::remove);
    }
}
