/*
 * Writes a map into a Firestore document with SetOptions.merge(), so stored fields missing from
 * the map keep their values. Each subscription writes again.
 */
package app.syvotra.vpn.common.utils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

/**
 * Merges the map into the document, then emits true.
 */
public final class MergeDocumentOnSubscribe<T> implements ObservableOnSubscribe<Boolean> {
    public final DocumentReference document;
    public final Map<String, Object> data;

    public MergeDocumentOnSubscribe(DocumentReference document, Map<String, Object> data) {
        this.document = document;
        this.data = data;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        document.set(data, SetOptions.merge()).addOnCompleteListener(task -> {
            // When l() returns true, true is emitted and the stream completes; otherwise it fails
            // with getException().
            if (task.l()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
