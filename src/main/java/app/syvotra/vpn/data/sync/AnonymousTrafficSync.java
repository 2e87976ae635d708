package app.syvotra.vpn.data.sync;

import app.syvotra.vpn.common.utils.MergeDocumentOnSubscribe;

import b.d.d.w.n;

import com.google.firebase.firestore.FirebaseFirestore;

import e.w.s;

import java.util.Calendar;
import java.util.Map;

/**
 * Merges a field map into the anonymous document for one device id.
 */
public final class AnonymousTrafficSync extends h.i.b.i_2 implements h.i.a.l<Map<String, Object>, h.g_2> {
    public final String anonymousId;

    public AnonymousTrafficSync(String anonymousId) {
        super(1);
        this.anonymousId = anonymousId;
    }

    /**
     * map is changed in place: createAt may be added before the merge.
     */
    public final void syncAnonymousData(Map<String, Object> map) {
        h.i.b.h_2.d(map, "map");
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
        b.d.d.w.f_2 document = firestore.a("anonymous").d(this.anonymousId);
        h.i.b.h_2.c(document, "Firebase.firestore\n     \u2026   .document(anonymousId)");
        // Reads the document first, so createAt is set only when it is missing.
        f.c.h_2 writes = s.n0(document).d(new f.c.r.c_2() {
            @Override
            public Object a(Object obj) {
                b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
                h.i.b.h_2.d(snapshot, "it");
                // createAt is only written when the document has none yet.
                if (snapshot.d("createAt") == null) {
                    Calendar instance = Calendar.getInstance();
                    h.i.b.h_2.c(instance, "Calendar.getInstance()");
                    map.put("createAt", b.d.b.c.u.h_2.w1(instance, null, 1));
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
                b.d.d.w.f_2 mergeDocument = innerFirestore.a("anonymous").d(AnonymousTrafficSync.this.anonymousId);
                h.i.b.h_2.c(mergeDocument, "Firebase.firestore\n     \u2026   .document(anonymousId)");
                h.i.b.h_2.d(mergeDocument, "$this$rxSetWithMerge2");
                h.i.b.h_2.d(map, "data");
                // The merge keeps fields that are not in map, so lastLogin, deviceInfo and
                // purchase updates leave each other untouched.
                f.c.h_2 merged = f.c.h_2.c(new MergeDocumentOnSubscribe<>(mergeDocument, map));
                h.i.b.h_2.c(merged, "Observable.create { emit\u2026eListener2(emitter)\n    }");
                return merged;
            }
        });
        SyncSuccessHandler onSuccess = SyncSuccessHandler.INSTANCE;
        AnonymousSyncErrorLogger onError = AnonymousSyncErrorLogger.INSTANCE;
        // Failures are only logged; the sync is not retried.
        writes.e(onSuccess, new FunctionConsumer(onError));
    }

    /**
     * Lets this object be passed as a function over the map.
     */
    @Override
    public h.g_2 b(Map<String, Object> map) {
        syncAnonymousData(map);
        return h.g_2.a;
    }
}
