/*
 * Turns a snapshot of a document into a Completable that adds this object's upload and download
 * deltas to the stored totals and stamps updateAt. It reads the traffic map, counts missing or
 * non-Long counters as 0, builds a nested traffic map, and writes it back to the same
 * collection/documentId through AppUtils.updateDocument. updateTraffic uses it as its
 * flatMapCompletable mapper.
 */
package app.syvotra.vpn.data.sync;

import com.google.firebase.firestore.DocumentReference;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import b.d.d.w.n;

import com.google.firebase.firestore.FirebaseFirestore;

import app.syvotra.vpn.common.utils.AppUtils;

import java.util.Calendar;
import java.util.Map;

public final class TrafficUpdater<T, R> implements Function {
    /**
     * These are deltas to add, not totals; when syncUserData's mask bits are set, they arrive as
     * 0.
     */
    public final long upload;
    public final long download;
    public final String collection;
    public final String documentId;

    public TrafficUpdater(long upload, long download, String collection, String documentId) {
        this.upload = upload;
        this.download = download;
        this.collection = collection;
        this.documentId = documentId;
    }

    @Override
    public Object apply(Object obj) {
        Long storedDownload = null;
        b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
        Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");
        Object trafficValue = snapshot.b(b.d.d.w.j_2.a("traffic"), b.d.d.w.g_2.a.g);
        long currentDownload = 0;
        // If traffic is absent or not a Map, map is null and both stored counters read as 0, so
        // the write starts from the deltas alone.
        Map map = (Map) (!(trafficValue instanceof Map) ? null : trafficValue);
        Object uploadValue = map != null ? map.get("upload") : null;
        // Only Long values count, so a number stored as another type is treated as 0 rather than
        // added.
        if (!(uploadValue instanceof Long)) {
            uploadValue = null;
        }
        Long storedUpload = (Long) uploadValue;
        long currentUpload = storedUpload != null ? storedUpload.longValue() : 0;
        Object downloadValue = map != null ? map.get("download") : null;
        if (downloadValue instanceof Long) {
            storedDownload = (Long) downloadValue;
        }
        if (storedDownload != null) {
            currentDownload = storedDownload.longValue();
        }
        // Example: stored upload 100 and download 200 with deltas 10 and 20 give 110 and 220; this
        // is plain long addition with no overflow check.
        long newUpload = currentUpload + this.upload;
        long newDownload = currentDownload + this.download;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("upload", Long.valueOf(newUpload));
        pairs[1] = new Pair<>("download", Long.valueOf(newDownload));
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        pairs[2] = new Pair<>("updateAt", AppUtils.formatDate(instance));
        Map raw = MapsKt.mapOf(pairs);
        // Nesting under the single key traffic gives the written value the same shape as the value
        // read at the top.
        Map traffic = MapsKt.mapOf(new Pair<>("traffic", raw));
        Timber.d("syncTraffic: " + traffic);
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
        DocumentReference document = firestore.collection(this.collection).document(this.documentId);
        Intrinsics.checkExpressionValueIsNotNull(document, "Firebase.firestore\n     \u2026    .document(documentId)");
        // The Completable from AppUtils.updateDocument is returned, and its completion or error is
        // what the subscriber of updateTraffic sees.
        return AppUtils.updateDocument(document, traffic);
    }
}
