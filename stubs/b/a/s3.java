// Stand-in for the OneSignal SDK's OneSignal facade (logging parts) (not served by any registry here).
package b.a;

import android.util.Log;

public class s3 {
    public enum u { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static final g1 LOGGER = new g1(new c2());

    public static g1 q() {
        return LOGGER;
    }

    public static void a(u level, String message, Throwable t) {
        // All levels but NONE print here; OneSignal also drops levels beyond its logcat setting.
        if (level == u.NONE) {
            return;
        }
        String text = t == null ? message : message + "\n" + Log.getStackTraceString(t);
        Log.println(priority(level), "OneSignal", text);
    }

    private static int priority(u level) {
        switch (level) {
            case FATAL:
                return Log.ASSERT;
            case ERROR:
                return Log.ERROR;
            case WARN:
                return Log.WARN;
            case INFO:
                return Log.INFO;
            case DEBUG:
                return Log.DEBUG;
            default:
                return Log.VERBOSE;
        }
    }
}
