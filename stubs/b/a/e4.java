// Stand-in for the OneSignal SDK's e4 holder with nested e_2 (not served by any registry here).
package b.a;

public class e4 {
    public static class e_2 {
    }
}
