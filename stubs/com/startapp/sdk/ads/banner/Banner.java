// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable, so a
// banner fails to receive an ad unless a test has called StartAppSDK.setFill(true).
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

import com.startapp.sdk.adsbase.StartAppSDK;

/** Starts loading as soon as it is made; the listener hears the result later. */
public class Banner extends View {
    public Banner(Context context, BannerListener listener) {
        super(context);
        // Only onReceiveAd or onFailedToReceiveAd ever fires here; onImpression and onClick never
        // do, unlike the SDK.
        StartAppSDK.deliver(() -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }

    /** A banner is as wide as it may be and 50 dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
