// Stand-in for the Firebase Firestore SDK's FirebaseFirestoreException (not served by any registry here).
package b.d.d.w;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
