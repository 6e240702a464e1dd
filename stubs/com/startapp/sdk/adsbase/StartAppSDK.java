// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable, so a
// banner fails to receive an ad unless a test has called StartAppSDK.setFill(true).
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppSDK {
    private static boolean fill;

    /** Makes later banners receive an ad (true) or fail (false, the default). */
    public static void setFill(boolean fill) {
        StartAppSDK.fill = fill;
    }

    /** Posts a result to the main looper, as the SDK delivers it later. */
    public static void deliver(Runnable filled, Runnable unfilled) {
        new Handler(Looper.getMainLooper()).post(fill ? filled : unfilled);
    }

    /**
     * Ignores its arguments and does nothing, while the SDK initializes with the app ID.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
