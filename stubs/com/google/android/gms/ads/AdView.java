// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is reachable,
// so a load answers "no fill" unless a test has called MobileAds.setFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request, unit id and size; MobileAds.setFill alone decides the result, whereas
     * the SDK requests a banner.
     */
    public void loadAd(AdRequest request) {
        MobileAds.deliver(() -> listener.onAdLoaded(), () -> listener.onAdFailedToLoad(new LoadAdError("No fill.")));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /** A banner is as wide as it may be and 50 dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
