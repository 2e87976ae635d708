/*
 * Runnable that logs the same fixed message as a0 when c0's t is set. It then calls e(null) and
 * clears u_2 when b_4 is present, and otherwise sets l to true.
 */
package b.a;

public class b0 implements Runnable {
    public final c0 d;

    @Override
    public void run() {
        c0.c_2 handler = this.d.t;
        if (handler != null) {
            u5 listener = (u5) handler;
            g1 logger = s3.q();
            l1 lifecycleHandler = listener.a.e;
            ((c2) logger.a_5).d("OSInAppMessageController onMessageWillDismiss: inAppMessageLifecycleHandler is null");
        }
        c0 controller = this.d;
        if (controller.b_4 != null) {
            controller.e(null);
            this.d.u_2 = null;
        } else {
            controller.l = true;
        }
    }

    public b0(c0 controller) {
        d = controller;
    }
}
