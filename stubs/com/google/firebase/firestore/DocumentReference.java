// Stand-in for the Firebase Firestore SDK's DocumentReference (not served by any registry here).
package com.google.firebase.firestore;

import android.app.Activity;

import b.d.b.b.l.i_2;
import b.d.d.w.g0.r;
import b.d.d.w.g_2;
import b.d.d.w.h_2;

import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public i_2<g_2> get() {
        return Tasks.forResult(firestore.snapshot(path));
    }

    /** Replaces the document. */
    public i_2<Void> set(Map<String, Object> data) {
        return firestore.write(path, data, FirebaseFirestore.SET);
    }

    /** With SetOptions.merge(): merges the fields into the document, creating it when missing. */
    public i_2<Void> set(Map<String, Object> data, SetOptions options) {
        // Any non-null options merge.
        return firestore.write(path, data, options != null ? FirebaseFirestore.MERGE : FirebaseFirestore.SET);
    }

    /** Replaces each given top-level field; fails when the document does not exist. */
    public i_2<Void> update(Map<String, Object> data) {
        return firestore.write(path, data, FirebaseFirestore.UPDATE);
    }

    /** addSnapshotListener: the current snapshot at once, then one after every write. */
    public ListenerRegistration a(Executor executor, r.a options, Activity activity, h_2<g_2> listener) {
        // Ignores options and activity; Firestore removes activity-scoped listeners on stop.
        return firestore.listen(path, executor, listener);
    }
}
