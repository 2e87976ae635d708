// Stand-in for the Google Sign-In SDK's GoogleSignInOptionsExtensionParcelable (not served by any registry here).
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    /**
     * Always 0 here; the real class returns its stored extension type.
     */
    public int getType() {
        return 0;
    }
}
