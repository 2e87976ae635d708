// Stand-in for the OneSignal SDK's in-app message lifecycle listener (not served by any registry here).
package b.a;

public class u5 implements c0.c_2 {
    public final Owner a = new Owner();

    /** Holds the lifecycle handler (null until set). */
    public static class Owner {
        public l1 e;
    }
}
