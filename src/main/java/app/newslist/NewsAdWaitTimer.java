/*
 * Keeps the progress dialog up for a fixed delay after a NewsAdapter2 click. It then shows the
 * shared AdMob interstitial and attaches a NewsAdDismissCallback, which opens the held intent when
 * the ad closes or fails to show.
 */
package app.newslist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;

class NewsAdWaitTimer extends CountDownTimer {
    final NewsAdapter2 adapter;
    final ProgressDialog progressDialog;
    final Intent intent;

    NewsAdWaitTimer(NewsAdapter2 adapter, long loadDelayMillis, long intervalMillis, ProgressDialog progressDialog, Intent intent) {
        super(loadDelayMillis, intervalMillis);
        this.adapter=adapter;
        this.progressDialog = progressDialog;
        this.intent=intent;
    }

    @Override
    public void onTick(long l) {}
    @Override
    public void onFinish() {
            progressDialog.dismiss();
            // Reads the static ad that the adapter found non-null before it started this timer.
            NewsAdapter2.getInterstitialAd().show((Activity) NewsAdapter2.getContext(adapter));
            NewsAdapter2.getInterstitialAd().setFullScreenContentCallback(new NewsAdDismissCallback(this));
    }
}
