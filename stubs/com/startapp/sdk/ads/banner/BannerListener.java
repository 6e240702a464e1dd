// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable, so a
// banner fails to receive an ad unless a test has called StartAppSDK.setFill(true).
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
