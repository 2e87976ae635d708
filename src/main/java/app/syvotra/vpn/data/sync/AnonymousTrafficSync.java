/*
 * Merges a map of fields into the Firestore document anonymous/<anonymousId>, reading that
 * document first so that a createAt timestamp is added only when none exists yet. The read comes
 * from AppUtils.readDocument, and each snapshot is flat-mapped into a write built by
 * MergeDocumentOnSubscribe. The chain is subscribed at once with SyncSuccessHandler and the Timber
 * logger, so callers get no handle or result back. The caller's map is shared with the inner
 * function and may gain a createAt entry.
 */
package app.syvotra.vpn.data.sync;

import com.google.firebase.firestore.DocumentReference;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.syvotra.vpn.common.utils.MergeDocumentOnSubscribe;

import b.d.d.w.n;

import com.google.firebase.firestore.FirebaseFirestore;

import app.syvotra.vpn.common.utils.AppUtils;

import java.util.Calendar;
import java.util.Map;

public final class AnonymousTrafficSync extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    /**
     * Document id under the anonymous collection, fixed for the life of this object and used for
     * both the read and the write.
     */
    public final String anonymousId;

    public AnonymousTrafficSync(String anonymousId) {
        super(1);
        this.anonymousId = anonymousId;
    }

    public final void syncAnonymousData(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // Default Firestore instance
        b.d.d.d_2 firebaseApp = b.d.d.d_2.c();
        b.d.b.c.u.h_2.C(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        n component = firebaseApp.d.a(n.class);
        b.d.b.c.u.h_2.C(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // The lookup and the insert of the "(default)" entry run under the component's lock, so
        // concurrent callers share one stored instance instead of each creating and storing its
        // own.
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", firestore);
            }
        }
        DocumentReference document = firestore.collection("anonymous").document(this.anonymousId);
        Intrinsics.checkExpressionValueIsNotNull(document, "Firebase.firestore\n     \u2026   .document(anonymousId)");
        // Nothing runs until the subscribe at the end; if the read emits more than once, each
        // emission leads to another write of the same map.
        Observable writes = AppUtils.readDocument(document).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
                Intrinsics.checkParameterIsNotNull(snapshot, "it");
                // createAt is only written when the document has none yet.
                if (snapshot.d("createAt") == null) {
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
                    // This mutates the caller's map, so the createAt entry stays in it after the
                    // call returns.
                    map.put("createAt", AppUtils.formatDate(instance));
                }
                b.d.d.d_2 innerApp = b.d.d.d_2.c();
                b.d.b.c.u.h_2.C(innerApp, "Provided FirebaseApp must not be null.");
                innerApp.a();
                n innerComponent = innerApp.d.a(n.class);
                b.d.b.c.u.h_2.C(innerComponent, "Firestore component is not present.");
                FirebaseFirestore innerFirestore;
                synchronized (innerComponent) {
                    innerFirestore = innerComponent.a.get("(default)");
                    if (innerFirestore == null) {
                        innerFirestore = FirebaseFirestore.b(innerComponent.c, innerComponent.b, innerComponent.d, "(default)", innerComponent, innerComponent.e_4);
                        innerComponent.a.put("(default)", innerFirestore);
                    }
                }
                DocumentReference mergeDocument = innerFirestore.collection("anonymous").document(AnonymousTrafficSync.this.anonymousId);
                Intrinsics.checkExpressionValueIsNotNull(mergeDocument, "Firebase.firestore\n     \u2026   .document(anonymousId)");
                Intrinsics.checkParameterIsNotNull(mergeDocument, "$this$rxSetWithMerge2");
                Intrinsics.checkParameterIsNotNull(map, "data");
                // MergeDocumentOnSubscribe gets the same map instance, including any createAt just
                // added, and nothing is written until the flatMap subscribes to it.
                Observable merged = Observable.create(new MergeDocumentOnSubscribe<>(mergeDocument, map));
                Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.create { emit\u2026eListener2(emitter)\n    }");
                return merged;
            }
        });
        SyncSuccessHandler onSuccess = SyncSuccessHandler.INSTANCE;
        AnonymousSyncErrorLogger onError = AnonymousSyncErrorLogger.INSTANCE;
        // The returned Disposable is dropped, so the write cannot be cancelled from here, and
        // failures reach only the log.
        writes.subscribe(onSuccess, new FunctionConsumer(onError));
    }

    @Override
    public Unit invoke(Map<String, Object> map) {
        // Delegates so that the object can be passed wherever a Function1 over the field map is
        // expected.
        syncAnonymousData(map);
        return Unit.INSTANCE;
    }
}
