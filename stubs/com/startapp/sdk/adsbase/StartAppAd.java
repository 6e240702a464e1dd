// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable, so a
// banner fails to receive an ad unless a test has called StartAppSDK.setFill(true).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * Does nothing here; the SDK shows an interstitial.
     */
    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }
}
