// Stand-in for the Firebase Firestore SDK's QueryDocumentSnapshot (not served by any registry here).
package b.d.d.w;

import java.util.Map;

public class w extends g_2 {
    public w(String id, Map<String, Object> data) {
        super(id, data);
    }
}
