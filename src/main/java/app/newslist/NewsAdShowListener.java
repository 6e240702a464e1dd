/*
 * Receives the outcome of a Unity ad shown from a NewsAdapter2 click, then opens the held detail
 * intent once that ad ends. The tapped item therefore opens only after the ad completes or fails
 * to show. On failure a StartApp ad is also shown as a fallback, while start and click events are
 * only logged.
 */
package app.newslist;

import android.content.Intent;
import android.util.Log;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

class NewsAdShowListener implements IUnityAdsShowListener {
    final NewsAdapter2 adapter;
    final Intent intent;

    NewsAdShowListener(NewsAdapter2 newsAdapter2, Intent intent){
        this.adapter=newsAdapter2;
        this.intent=intent;
    }
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Log.e("UnityAdsExample", "onUnityAdsShowFailure: "  + error + " - " + message);
        // The item opens first and the StartApp ad is shown over it.
        NewsAdapter2.getContext(adapter).startActivity(intent);
        StartAppAd.showAd(NewsAdapter2.getContext(adapter));
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        NewsAdapter2.getContext(adapter).startActivity(intent);
        Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
    }
}
