// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reachable,
// so a load answers "no fill" unless a test has called MobileAds.setFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean fill;

    /** Makes later loads fill (true) or answer "no fill" (false, the default). */
    public static void setFill(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Posts a load's result to the main looper, as the SDK delivers it later. */
    public static void deliver(Runnable filled, Runnable unfilled) {
        new Handler(Looper.getMainLooper()).post(fill ? filled : unfilled);
    }

    public static void initialize(Context context) {
    }

    /**
     * The listener is never called, whereas the SDK calls it once initialization completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
