// Stand-in for the Firebase Firestore SDK's QuerySnapshot (not served by any registry here).
package b.d.d.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class x implements Iterable<w> {
    private final List<w> documents;

    public x(List<w> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
    }

    @Override
    public Iterator<w> iterator() {
        return documents.iterator();
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }
}
