/*
 * Shared Runnable that sets OSFocusHandler.b_4 to true and logs that at DEBUG level through s3.a.
 */
package b.a;

import com.onesignal.OSFocusHandler;

public final class a1 implements Runnable {
    public static final a1 d = new a1();

    @Override
    public final void run() {
        OSFocusHandler.b_4 = true;
        s3.a(s3.u.DEBUG, "OSFocusHandler setting stop state: true", null);
    }
}
