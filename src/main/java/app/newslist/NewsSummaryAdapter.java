/*
 * Lists NewsItem entries in a RecyclerView with a title, summary and image each, and on a tap
 * opens ActivityNewsDetail for that item, sometimes behind an ad. A tap builds the detail intent
 * and records the item id in AppConstants.newsId. A static click counter then picks the path: open
 * at once, open and preload AdMob and Unity ads, or show an ad and let an ad class open the item
 * afterwards. The loaded AdMob interstitial lives in a static field that NewsSummaryAdWaitTimer
 * and NewsSummaryAdDismissCallback read and clear through the package accessors.
 */
package app.newslist;

import app.res.AttrRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsDetail;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import model.NewsItem;
import config.AppConstants;

import java.util.List;

public class NewsSummaryAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List items;
    private final String logTag = "UnityAdsExample";
    /**
     * Total wait in milliseconds handed to NewsSummaryAdWaitTimer: at 1500 the loading dialog
     * stays up 1.5 s before the interstitial shows. It is public and static, so a change affects
     * every instance.
     */
    public static int loadDelayMillis = 1500;
    /**
     * Both binding and clicks overwrite this, so it holds whichever item was touched last, not a
     * fixed row.
     */
    NewsItem currentItem;
    /**
     * Static, so every NewsSummaryAdapter shares one ad, separate from the other adapters' fields.
     * It is null until a load succeeds and goes back to null after a failed load or once the ad is
     * shown.
     */
    private static InterstitialAd interstitialAd ;

    public NewsSummaryAdapter(final Context context, final List items) {
        this.context = context;
        this.items = items;
    }

    private void onItemClick(int position, View view) {
        // Static click counter used only by this list; the other lists count in their own counters.
        // The cycle runs: 1 opens the item, 2 opens and preloads, 3 shows an ad, 4 to 7 open, 8
        // opens and shows StartApp, then resets.
        AttrRes.newsSummaryClickCounter++;

        currentItem = (NewsItem) items.get(position);
        // Throws NumberFormatException if the id is not a plain integer. For example, "42" is sent
        // as 42, while newsId keeps the string.
        int id = Integer.parseInt(currentItem.getId());
        // The intent is built before the branch so every path, including the later ad callbacks,
        // opens the same item.
        Intent intent = new Intent(context, ActivityNewsDetail.class);
        intent.putExtra("POSITION", id);
        AppConstants.newsId = currentItem.getId();
        // Ads are preloaded, then shown, on fixed click counts; the StartApp ad resets the counter.
        if(AttrRes.newsSummaryClickCounter == 2){
            // The item opens first. Both loads finish later on their callbacks, so the ads are
            // ready for the next click only if loading has ended by then.
            context.startActivity(intent);
            loadUnityAd(true);
            loadInterstitial();
        } else if(AttrRes.newsSummaryClickCounter == 3){
            // With no AdMob interstitial, the Unity rewarded placement preloaded on click 2 is
            // tried instead. In both branches the item is opened later by the ad classes, not
            // here.
            if (interstitialAd != null) {
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("load ads...");
                progressDialog.show();
                // The 1000 ms ticks do nothing; only the finish after loadDelayMillis acts.
                new NewsSummaryAdWaitTimer(this,loadDelayMillis, 1000L, progressDialog, intent).start();
            }else{
                // The cast needs the adapter's context to be an Activity, or a ClassCastException
                // is thrown.
                UnityAds.show((Activity)context,context.getString(StringRes.unityRewardedPlacementId), new UnityAdsShowOptions(), new NewsSummaryAdShowListener(this,intent));
            }
        } else if (AttrRes.newsSummaryClickCounter == 8){
            context.startActivity(intent);
            StartAppAd.showAd(context);
            // Setting 0 makes the next tap count as 1, which restarts the cycle.
            AttrRes.newsSummaryClickCounter = 0;
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts an asynchronous AdMob load whose result only lands in the static field, replacing any
     * earlier ad.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,context.getString(StringRes.admobAdUnitId), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAdParam) {
                        // interstitialAd stays null until an ad is loaded.
                        interstitialAd = interstitialAdParam;
                        Log.i("", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The flag picks the rewarded or the interstitial placement, and this adapter only passes
     * true. The load result is only logged; the show on click 3 names the same rewarded placement.
     */
    private void loadUnityAd(boolean isRewarded) {
        String placementId = isRewarded? context.getString(StringRes.unityRewardedPlacementId): context.getString(StringRes.unityInterstitialPlacementId);

        Log.v(logTag, "Loading ad for " + placementId + "...");
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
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

    // Accessors used by the ad callbacks in this package.
    static Context getContext(NewsSummaryAdapter adapter) {
        return adapter.context;
    }

    static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    static void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    public void bindItem(final NewsSummaryViewHolder newsViewHolder, final int position) {
        currentItem = (NewsItem) items.get(position);
        newsViewHolder.titleView.setText(currentItem.getTitle());
        newsViewHolder.summaryView.setText(currentItem.getSummary());
        // Picasso shows the placeholder until the image arrives, and the click listener keeps the
        // position given here.
        Picasso.get().load(currentItem.getImageUrl()).placeholder(DrawableRes.placeholderImage).into(newsViewHolder.imageView);
        newsViewHolder.containerView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public NewsSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.newsItemLayoutId, parent, false);
        return new NewsSummaryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NewsSummaryViewHolder.
        bindItem((NewsSummaryViewHolder) holder, position);

    }

    /**
     * Looks up the row's views, including the summary text, once so that each rebind reuses them.
     */
    public static class NewsSummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView summaryView;
        public ConstraintLayout containerView;

        public NewsSummaryViewHolder(View view) {
            super(view);
            titleView = view.findViewById(IdRes.titleId);
            imageView = view.findViewById(IdRes.newsImageId);
            summaryView = view.findViewById(IdRes.newsSubtitleId);
            containerView = view.findViewById(IdRes.newsContainerId);
        }
    }
}
