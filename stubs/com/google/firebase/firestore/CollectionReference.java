// Stand-in for the Firebase Firestore SDK's CollectionReference (not served by any registry here).
package com.google.firebase.firestore;

import b.d.b.b.l.i_2;
import b.d.d.w.x;

import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String id) {
        // Unlike Firestore, the path goes unchecked.
        return new DocumentReference(firestore, path + "/" + id);
    }

    /** All documents of this collection, in document-id order. */
    public i_2<x> get() {
        return Tasks.forResult(firestore.query(path));
    }
}
