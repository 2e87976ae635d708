// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by any registry here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Does nothing: ads are not rebuilt. */
    public static void initialize(Context context) {
    }
}
