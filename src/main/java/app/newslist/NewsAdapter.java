/*
 * Binds FavoriteEntry items into news rows and, on a tap, opens ActivityNewsDetail while pacing
 * ads from three networks with a static click counter. The second click loads an AdMob
 * interstitial and a Unity rewarded ad. The third shows whichever of them is available and waits
 * for its callback before opening the detail screen. The eighth opens the screen, shows a StartApp
 * ad and resets the cycle. The loaded interstitial sits in a static field shared by all instances.
 * The nested timer and listener classes hold the adapter and the pending Intent so the launch can
 * happen after the ad.
 */
package app.newslist;

import app.res.AttrRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import config.AppConstants;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import model.FavoriteEntry;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsDetail;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Set by the load callback; cleared when a load fails and when an ad is shown, so a non-null
     * value means an ad that has not been shown yet.
     */
    private static InterstitialAd interstitialAd;
    /**
     * How long the progress dialog stays up before the interstitial is shown; public and static,
     * so every instance shares one value.
     */
    public static int adDelayMillis = 1500;
    private final String logTag = "UnityAdsExample";
    private final Context context;
    private final List newsList;
    /**
     * Reassigned on every bind and click; it names the last item touched, not the selected row.
     */
    FavoriteEntry selectedNews;


    public NewsAdapter(Context context, List newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.newsItemLayoutId, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNewsHolder((NewsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void bindNewsHolder(NewsViewHolder holder, int position) {
        selectedNews = (FavoriteEntry) newsList.get(position);
        holder.titleView.setText(selectedNews.getTitle());
        holder.subtitleView.setText(selectedNews.getSubtitle());
        Picasso.get().load(selectedNews.getImageUrl())
                .placeholder(DrawableRes.placeholderImage)
                .into(holder.imageView);
        holder.containerView.setOnClickListener((View view) -> {
            onNewsItemClick(position, view);
        });
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.titleId);
            imageView = itemView.findViewById(IdRes.newsImageId);
            subtitleView = itemView.findViewById(IdRes.newsSubtitleId);
            containerView = itemView.findViewById(IdRes.newsContainerId);
        }

        public TextView titleView;
        public ImageView imageView;
        public TextView subtitleView;
        public ConstraintLayout containerView;
    }

    private void onNewsItemClick(int position, View view) {
        // The counter lives in AttrRes, so it is shared across adapters and screens. It is
        // incremented before branching, so the very first click sees 1.
        AttrRes.adClickCounter++;
        selectedNews = (FavoriteEntry) newsList.get(position);
        // The id must be numeric text, or parseInt throws NumberFormatException before anything
        // opens; the raw string is also kept in AppConstants.newsId.
        int newsItemId = Integer.parseInt(selectedNews.getId());
        Intent intent = new Intent(context, ActivityNewsDetail.class);
        intent.putExtra("POSITION", newsItemId);

        AppConstants.newsId = selectedNews.getId();

        // Trace of one cycle: clicks 1 and 4 to 7 open the screen directly. Click 2 starts both ad
        // loads and opens at once. Click 3 defers the launch to an ad callback. Click 8 opens,
        // shows StartApp and resets the counter to 0, so the next click is 1 again.
        if (AttrRes.adClickCounter == 2) {
            loadInterstitialAd();
            loadUnityAd(true);

            context.startActivity(intent);
        } else if (AttrRes.adClickCounter == 3) {
            // Null if the load from click 2 failed, has not finished yet, or that ad was already
            // shown.
            if (interstitialAd != null) {

                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                // After adDelayMillis the timer dismisses the dialog and shows the ad; the detail
                // screen opens later from AdFullScreenCallback, not here.
                new AdCountdownTimer(this, adDelayMillis, 1000L, progressDialog, intent).start();

            } else {
                // Fallback to the Unity rewarded placement loaded on click 2. context must be an
                // Activity for this cast; UnityShowListener starts the Intent.
                UnityAds.show((Activity) context, context.getString(StringRes.unityRewardedPlacementId),
                        new UnityAdsShowOptions(), new UnityShowListener(this, intent));
            }
        } else if (AttrRes.adClickCounter == 8) {
            context.startActivity(intent);
            // The detail screen is started before the StartApp ad is shown.
            StartAppAd.showAd(context);
            AttrRes.adClickCounter = 0;

        } else {
            context.startActivity(intent);
        }

    }

    /**
     * Static nested class, so it holds the adapter explicitly; it carries the dialog and Intent
     * from the click to the moment the ad is shown.
     */
    private static class AdCountdownTimer extends CountDownTimer {
        final Intent intent;
        final NewsAdapter adapter;
        final ProgressDialog dialog;

        AdCountdownTimer(NewsAdapter newsAdapter, long millisInFuture, long countDownInterval, ProgressDialog progressDialog, Intent intent) {
            super(millisInFuture, countDownInterval);
            this.adapter = newsAdapter;
            this.dialog = progressDialog;
            this.intent = intent;
        }

        /**
         * Left empty; only the end of the countdown matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            this.dialog.dismiss();
            // Reads the static field when the timer finishes, not the value checked at click time.
            interstitialAd.show((Activity) adapter.context);
            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
        }
    }

    /**
     * Loads asynchronously; the only result is the static interstitialAd, which a later failed
     * load sets back to null.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(StringRes.admobAdUnitId), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Called only with true, so the rewarded placement is loaded; that is the id shown on click 3.
     * The load outcome is only logged.
     */
    private void loadUnityAd(boolean isRewarded) {
        final String id = isRewarded ? context.getString(StringRes.unityRewardedPlacementId) : context.getString(StringRes.unityInterstitialPlacementId);
        Log.v(logTag, "Loading ad for " + id + "...");
        UnityAds.load(id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.v(logTag, "Ad for " + placementId + " loaded");
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.e(logTag, "Ad for " + placementId + " failed to load: [" + error + "] " + message);
            }
        });
    }

    /**
     * Starts the pending Intent either when the ad is dismissed or when it fails to show, so the
     * detail screen opens in both outcomes.
     */
    private static class AdFullScreenCallback extends FullScreenContentCallback {
        final AdCountdownTimer timer;

        AdFullScreenCallback(AdCountdownTimer adCountdownTimer) {
            super();
            timer = adCountdownTimer;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            timer.adapter.context.startActivity(timer.intent);
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            timer.adapter.context.startActivity(timer.intent);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Clearing the static ad here means the next cycle's click 3 needs a new load from
            // click 2.
            interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }
    }

    /**
     * Opens the detail screen when the Unity ad completes, whatever its completion state. A show
     * failure also opens it, then shows a StartApp ad. Start and click events only log.
     */
    private static class UnityShowListener implements IUnityAdsShowListener {
        final Intent intent;
        final NewsAdapter adapter;

        UnityShowListener(NewsAdapter newsAdapter, Intent intent) {
            this.adapter = newsAdapter;
            this.intent = intent;
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e(adapter.logTag, "onUnityAdsShowFailure: " + error + " - " + message);
            adapter.context.startActivity(intent);
            StartAppAd.showAd(adapter.context);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v(adapter.logTag, "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v(adapter.logTag, "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            adapter.context.startActivity(intent);
            Log.v(adapter.logTag, "onUnityAdsShowComplete: " + placementId);
        }
    }
}
