// Stand-in for the Firebase Firestore SDK's FirestoreMultiDbComponent (not served by any registry here).
package b.d.d.w;

import android.content.Context;

import b.d.d.d_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class n {
    /** Instances by database id. */
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final Context c;
    public final d_2 b;
    public final Object d = null;
    public final Object e_4 = null;

    public n(Context c, d_2 b) {
        this.c = c;
        this.b = b;
    }
}
