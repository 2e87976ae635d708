// Stand-in for the OneSignal SDK's logger (not served by any registry here).
package b.a;

import android.util.Log;

public class c2 {
    public void d(String message) {
        Log.d("OneSignal", message);
    }
}
