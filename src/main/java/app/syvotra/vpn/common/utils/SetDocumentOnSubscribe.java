/*
 * Writes a map into a Firestore document with no merge option, so stored fields absent from the
 * map are dropped. Each subscription writes again, and TaskEmitters.complete reports the outcome.
 */
package app.syvotra.vpn.common.utils;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Map;

/**
 * Sets the whole document to the map.
 */
public final class SetDocumentOnSubscribe implements CompletableOnSubscribe {
    public final DocumentReference document;
    public final Map<String, Object> data;

    public SetDocumentOnSubscribe(DocumentReference document, Map<String, Object> data) {
        this.document = document;
        this.data = data;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        TaskEmitters.complete(document.set(data), emitter);
    }
}
