// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reachable,
// so a load answers "no fill" unless a test has called MobileAds.setFill(true).
package com.google.android.gms.ads;

/**
 * The SDK's callback also has click and impression methods.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
