// Stand-in for the Firebase Firestore SDK's FieldPath (not served by any registry here).
package b.d.d.w;

public final class j_2 {
    final String field;

    private j_2(String field) {
        this.field = field;
    }

    /** A path of one top-level field. */
    public static j_2 a(String field) {
        return new j_2(field);
    }
}
