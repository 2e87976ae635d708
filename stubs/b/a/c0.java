// Stand-in for the OneSignal SDK's OSInAppMessageController (not served by any registry here).
package b.a;

public class c0 {
    /** Lifecycle handler marker. */
    public interface c_2 {
    }

    public c_2 t;
    public Object b_4;
    public Object u_2;
    public boolean l;

    /** Call records of f and e. */
    public int fCalls;
    public Object lastFMessage;
    public int eCalls;
    public Object lastEMessage;

    public void f(Object message) {
        fCalls++;
        lastFMessage = message;
    }

    public void e(Object message) {
        eCalls++;
        lastEMessage = message;
    }
}
