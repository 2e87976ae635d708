// Stand-in for the Firebase Firestore SDK's EventManager (listen options holder) (not served by any registry here).
package b.d.d.w.g0;

public class r {
    /** ListenOptions; unused by the stand-in. */
    public static class a {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
