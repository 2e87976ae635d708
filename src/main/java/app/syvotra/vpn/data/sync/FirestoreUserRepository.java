package app.syvotra.vpn.data.sync;

import android.content.Context;

import app.syvotra.vpn.common.utils.DeviceUtils;
import app.syvotra.vpn.common.utils.SyncType;
import app.syvotra.vpn.domain.model.User;
import app.syvotra.vpn.domain.repository.UserRepository;

import b.d.d.w.n;

import com.google.firebase.firestore.FirebaseFirestore;

import e.w.s;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class FirestoreUserRepository implements UserRepository {
    public Context contextApp;

    /**
     * Routes one sync by the ordinal of type: 0 writes login info, 1 deletes the purchase field, 2
     * adds traffic; any other ordinal does nothing.
     */
    public static void syncUserData(FirestoreUserRepository repository, SyncType type, List list, long upload, long download, int mask) {
        // Bits 4 and 8 mark the upload and download arguments as omitted.
        if ((mask & 4) != 0) {
            upload = 0;
        }
        if ((mask & 8) != 0) {
            download = 0;
        }
        String anonymousId = (String) DeviceUtils.anonymousId.getValue();
        AnonymousTrafficSync anonymousSync = new AnonymousTrafficSync(anonymousId);
        HashMap<String, Object> map = new LinkedHashMap<>();
        int ordinal = type.ordinal();
        Object value;
        String key;
        // Ordinal 2 writes through updateTraffic and returns before the shared map write below.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                f.c.a traffic = repository.updateTraffic("anonymous", anonymousId, upload, download);
                TrafficSyncCompleteAction onComplete = TrafficSyncCompleteAction.INSTANCE;
                ErrorLogger onError = ErrorLogger.INSTANCE;
                h.i.b.h_2.c(traffic.e(onComplete, new FunctionConsumer(onError)), "initSyncTraffic(Firebase\u2026            }, Timber::e)");
                return;
            }
            // FieldValue.delete() removes the purchase field from the anonymous document when
            // merged.
            value = b.d.d.w.k_2.a;
            h.i.b.h_2.c(value, "FieldValue.delete()");
            key = "purchase";
        } else {
            Calendar instance = Calendar.getInstance();
            h.i.b.h_2.c(instance, "Calendar.getInstance()");
            // lastLogin is taken at call time, not when Firestore applies the write.
            map.put("lastLogin", b.d.b.c.u.h_2.w1(instance, null, 1));
            Context context = repository.contextApp;
            // contextApp must be set before a login sync; otherwise this throws.
            if (context == null) {
                h.i.b.h_2.g("contextApp");
                throw null;
            }
            value = DeviceUtils.getDeviceInfo(context);
            key = "deviceInfo";
        }
        map.put(key, value);
        anonymousSync.syncAnonymousData(map);
    }

    /**
     * Reads the document once and then writes stored totals plus upload and download, so a second
     * call adds again rather than replacing.
     */
    public final f.c.a updateTraffic(String collection, String documentId, long upload, long download) {
        // Default Firestore instance
        b.d.d.d_2 firebaseApp = b.d.d.d_2.c();
        b.d.b.c.u.h_2.C(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        n component = firebaseApp.d.a(n.class);
        b.d.b.c.u.h_2.C(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // The instance cache is shared, so lookup and creation stay under the component lock so
        // that only one default instance is made.
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", firestore);
            }
        }
        b.d.d.w.f_2 document = firestore.a(collection).d(documentId);
        h.i.b.h_2.c(document, "Firebase.firestore\n     \u2026    .document(documentId)");
        f.c.h_2<b.d.d.w.g_2> snapshots = s.n0(document);
        TrafficUpdater updater = new TrafficUpdater<>(upload, download, collection, documentId);
        f.c.s.b.b_2.a(updater, "mapper is null");
        f.c.s.e.b.i_2 completable = new f.c.s.e.b.i_2(snapshots, updater, false);
        h.i.b.h_2.c(completable, "Firebase.firestore\n     \u2026ge(traffic)\n            }");
        return completable;
    }

    /**
     * Without a draft user, this fails at once with "Not found" and touches no Firestore document.
     */
    public f.c.h_2<User> getCurrentUser() {
        User draft = User.Companion.getDraft();
        f.c.h_2 observable;
        String expression;
        if (draft != null) {
            observable = f.c.h_2.c(new CurrentUserObservable<>(draft));
            expression = "Observable.create { emit\u2026              }\n        }";
        } else {
            Throwable error = new Throwable("Not found");
            f.c.s.b.b_2.a(error, "exception is null");
            f.c.s.b.a.d_2 errorSupplier = new f.c.s.b.a.d_2<>(error);
            f.c.s.b.b_2.a(errorSupplier, "errorSupplier is null");
            observable = new f.c.s.e.b.g_2<>(errorSupplier);
            expression = "Observable.error(Throwable(\"Not found\"))";
        }
        h.i.b.h_2.c(observable, expression);
        return observable;
    }
}
