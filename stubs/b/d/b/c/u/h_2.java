// Stand-in for Google Play services' Preconditions.checkNotNull(reference, message), under the name
// the Firestore look-up lines call it by (not served by any registry here).
package b.d.b.c.u;

public final class h_2 {
    private h_2() {
    }

    public static <T> T C(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
