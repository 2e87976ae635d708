/*
 * When c0's t is set, writes a fixed debug message through the s3.q() logger, then calls f(null)
 * on its c0 in every case.
 */
package b.a;

public class a0 implements n.a {
    public final c0 a;

    public void a() {
        c0.c_2 handler = a.t;
        if (handler != null) {
            u5 listener = (u5) handler;
            g1 logger = s3.q();
            l1 lifecycleHandler = listener.a.e;
            ((c2) logger.a_5).d("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
        }
        a.f(null);
    }

    public a0(c0 controller) {
        a = controller;
    }
}
