// Stand-in for the Unity Ads SDK, which no registry here serves: no ad network is reachable, so a
// load or show fails with "no fill" unless a test has called UnityAds.setFill(true).
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

import com.unity3d.ads.UnityAds;

public class BannerView extends View {
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }

    /**
     * Ignores placement ID and size, which the SDK uses to request and size the banner.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** A filled banner loads and shows. */
    public void load() {
        UnityAds.deliver(() -> {
            listener.onBannerLoaded(this);
            listener.onBannerShown(this);
        }, () -> listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill")));
    }

    /** A banner is as wide as it may be and 50 dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed at 50 dp, whatever size was requested.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }
}
