/*
 * Holds an optional e4.e_2 value; a() reports whether one is set.
 */
package b.a;

public class a3 {
    public e4.e_2 a = null;

    public boolean a() {
        return a != null;
    }
}
