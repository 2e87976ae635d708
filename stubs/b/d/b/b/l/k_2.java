// Stand-in for the Google Play services Tasks API's TaskExecutors (main-thread executor) (not served by any registry here).
package b.d.b.b.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k_2 {
    /** Posts each runnable to the main Looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
