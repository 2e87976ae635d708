// Stand-in for the OneSignal SDK's OSFocusHandler (not served by any registry here).
package com.onesignal;

public class OSFocusHandler {
    /** Stop state. */
    public static boolean b_4;
}
