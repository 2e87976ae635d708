// Stand-in for the Firebase Firestore SDK's Executors (main-thread executor) (not served by any registry here).
package b.d.d.w.l0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class m {
    /** Posts each runnable to the main Looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
