// Stand-in for the Firebase Kotlin extensions' Firebase object (not served by any registry here).
package b.d.d.c0;

public class a {
    public static final a a = new a();

    private a() {
    }
}
