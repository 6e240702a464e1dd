package app.newslist;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the pending detail screen once the interstitial is gone, whether it closed or never
 * showed.
 */
class NewsSummaryAdDismissCallback extends FullScreenContentCallback {
    final NewsSummaryAdWaitTimer timer;

    NewsSummaryAdDismissCallback(NewsSummaryAdWaitTimer newsSummaryAdWaitTimer) {
        this.timer=newsSummaryAdWaitTimer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        NewsSummaryAdapter.getContext(timer.adapter).startActivity(timer.intent);
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        NewsSummaryAdapter.getContext(timer.adapter).startActivity(timer.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        NewsSummaryAdapter.setInterstitialAd(null);
        Log.d("TAG", "The ad was shown.");
    }
}
