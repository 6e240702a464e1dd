// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reachable,
// so a load answers "no fill" unless a test has called MobileAds.setFill(true).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private AdSize() {
    }

    /**
     * Ignores the width, whereas the SDK computes a height from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
