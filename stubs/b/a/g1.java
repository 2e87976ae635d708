// Stand-in for the OneSignal SDK's logger holder (not served by any registry here).
package b.a;

public class g1 {
    /** The logger (a c2). */
    public final Object a_5;

    public g1(Object logger) {
        this.a_5 = logger;
    }
}
