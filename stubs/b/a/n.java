// Stand-in for the OneSignal SDK's in-app message callback holder (not served by any registry here).
package b.a;

public class n {
    public interface a {
        void a();
    }
}
