/*
 * Shows one story chosen by AppConstants.newsId. onCreate wires the views and starts the banner
 * chain. loadNewsItems then parses the bundled GDPR.json asset and keeps the entries whose id
 * matches, and showNewsDetail renders the first of them in a WebView. The fields set by
 * showNewsDetail (newsId, newsTitle, contentHtml and the rest) are read later by the options menu
 * to share the text and to add or remove the story in FavoriteDatabase, so the menu depends on
 * onCreate having finished. The banner area tries AdMob first, falls back to StartApp and then to
 * a Unity banner, and a Unity failure hides the container.
 */
package com.PelveVan.kisah_wali_songo_lengkap.activities;

import app.res.StringRes;
import app.res.IdRes;
import app.res.LayoutRes;
import res.MenuRes;
import app.res.DrawableRes;
import config.AppConstants;
import db.FavoriteDatabase;
import model.FavoriteEntry;
import model.NewsItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewsDetail extends AppCompatActivity {

    // AdMob Elements
    AdView adView;

    // Start App
    String startAppPlacement;

    // Unity Ads Elements
    private String unityBannerPlacement;

    // News Variables
    String categoryId, categoryName, sourceName, newsId, newsTitle;
    String contentHtml, extraInfo, imageUrl, note;

    // News Detail Elements
    TextView titleView, categoryView;
    WebView contentView;
    ProgressBar progressBar;
    FrameLayout adContainer;

    // General Elements
    String adMobUnitId;
    /**
     * Raw list of NewsItem built by loadNewsItems; only index 0 is ever displayed, so when several
     * entries share an id the earliest one in the asset wins.
     */
    List newsList;
    NewsItem currentNews;

    /**
     * Backs the favorite toggle; it is queried by newsId both when the menu is built and when the
     * favorite item is tapped.
     */
    FavoriteDatabase favoriteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityNewsDetail);
        // As in MainActivity, the SDK is initialized only once consent allows ads.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            MobileAds.initialize(this, ActivityNewsDetail::onMobileAdsInitialized);
        }

        adMobUnitId = getString(StringRes.admobBannerId);

        startAppPlacement = getString(StringRes.startAppId);
        // adContainer must be found here, before loadAdMobBanner runs, because that method and
        // every fallback banner add their views to it.
        adContainer = findViewById(IdRes.adContainer);

        unityBannerPlacement = getString(StringRes.unityBannerId);

        Log.d("ActivityNewsDetail", "Working in Normal Mode, RTL Mode is Disabled");

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar was just called with the toolbar, so this returns that bar; the up
        // arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load Ads
        loadAdMobBanner();

        progressBar = findViewById(IdRes.progressBar);

        titleView = findViewById(IdRes.arrayTitleId);

        categoryView = findViewById(IdRes.newsSubtitleId);

        contentView = findViewById(IdRes.webViewContent);

        favoriteDatabase = new FavoriteDatabase(this);

        newsList = new ArrayList();
        // Runs after every view is found, because loadNewsItems hides progressBar and
        // showNewsDetail writes into titleView, categoryView and contentView.
        loadNewsItems();

    }

    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
    }

    /**
     * Last step of the banner chain, reached only from the StartApp failure callback. It replaces
     * the container content with a fixed 320x50 Unity banner, and DetailBannerListener shows or
     * hides the container depending on the outcome.
     */
    private void loadUnityBanner() {
        adContainer = findViewById(IdRes.adContainer);
        adContainer.removeAllViews();
        BannerView.IListener bannerListener = new DetailBannerListener();
        BannerView bannerView = new BannerView(this, unityBannerPlacement, new UnityBannerSize(320, 50));
        adContainer.addView(bannerView);
        bannerView.load();
        bannerView.setListener(bannerListener);
    }

    /**
     * Anchored adaptive banners take a width in dp, so the screen width in pixels is divided by
     * density: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Unity banner callbacks. A load failure hides the whole ad area because no further network is
     * tried after Unity, and a shown banner makes the area visible.
     */
    private class DetailBannerListener implements BannerView.IListener {
        public void onBannerLoaded(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            Log.d("SupportTest", "Banner Error");
            adContainer.setVisibility(View.GONE);
        }

        public void onBannerClick(BannerView bannerView) {
        }

        public void onBannerLeftApplication(BannerView bannerView) {
        }

        public void onBannerShown(BannerView bannerView) {
            adContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * First step of the banner chain. On success the container is made visible; on failure its
     * views are removed and loadStartAppBanner takes over, which can in turn hand off to
     * loadUnityBanner.
     */
    private void loadAdMobBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(adMobUnitId);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(new AdRequest.Builder().build());
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adContainer.removeAllViews();
                loadStartAppBanner();
            }
        };
        adView.setAdListener(adListener);
    }

    /**
     * Scans every entry of the "data" array and keeps those whose string "id" equals
     * AppConstants.newsId; "judul" becomes the title and "langkah" the body. The progress bar is
     * hidden only when at least one entry matches. A JSONException is logged and showNewsDetail
     * still runs with whatever was collected; if nothing matched, newsList is empty and get(0)
     * there throws IndexOutOfBoundsException.
     */
    private void loadNewsItems() {
        try {
            // Parse News JSON
            JSONObject obj = new JSONObject(readAssetJson());
            JSONArray jsonArray = obj.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectData = jsonArray.getJSONObject(i);
                if (objectData.getString("id").equals(AppConstants.newsId)) {
                    NewsItem newsItem = new NewsItem();

                    progressBar.setVisibility(View.GONE);

                    newsItem.setCid(objectData.getString("cid"));
                    newsItem.setId(objectData.getString("id"));
                    newsItem.setCategoryName(objectData.getString("category_name"));
                    newsItem.setImage(objectData.getString("image"));
                    newsItem.setTitle(objectData.getString("judul"));
                    newsItem.setContent(objectData.getString("langkah"));

                    newsList.add(newsItem);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showNewsDetail();
    }

    /**
     * Reads the whole asset with a single read into a buffer sized by available(), decodes the
     * bytes as UTF-8, and returns null if the asset cannot be opened or read.
     */
    public String readAssetJson() {
        try {
            InputStream is = getAssets().open("GDPR.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void showNewsDetail() {

        // Copies the first matching item into fields so that the share and favorite handlers can
        // reach its values after the page is shown.
        currentNews = (NewsItem) newsList.get(0);
        categoryId = currentNews.getCid();
        categoryName = currentNews.getCategoryName();
        sourceName = currentNews.getSourceName();
        newsId = currentNews.getId();
        newsTitle = currentNews.getTitle();
        contentHtml = currentNews.getContent();
        extraInfo = currentNews.getExtraInfo();
        imageUrl = currentNews.getImage();

        titleView.setText(newsTitle);
        categoryView.setText(categoryName);


        try {
            final WebSettings webSettings = contentView.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setSaveFormData(false);
            webSettings.setSavePassword(false);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            contentView.getSettings().setBuiltInZoomControls(true);
            contentView.getSettings().setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);

            contentView.requestDisallowInterceptTouchEvent(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath("/data/data/selendroid");
        } catch (Exception e) {

        }

        if (contentHtml.startsWith("https://")) {
            contentView.loadUrl(contentHtml);
        } else if (contentHtml.startsWith("file:///android_asset")) {
            contentView.loadUrl(contentHtml);
        } else {
            // The injected style scales images down to the WebView width while keeping their
            // aspect ratio: an image 1200 px wide in a view 400 px wide is drawn 400 px wide with
            // its height reduced to match.
            String header = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
            contentView.loadDataWithBaseURL(null, header + contentHtml, "text/html", "UTF-8", null);
        }

    }

    /**
     * Second step of the banner chain, called when AdMob fails. An empty placement string ends the
     * chain here, leaving the container that the AdMob failure handler already emptied. Otherwise
     * a full-width StartApp banner is pinned to the bottom of the container, and its failure hands
     * over to loadUnityBanner.
     */
    public void loadStartAppBanner() {

        // Start App Check
        if (startAppPlacement.equals("")) {
            return;
        }

        BannerListener listener = new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                loadUnityBanner();
            }

            @Override
            public void onClick(View view) {

            }

            @Override
            public void onImpression(View view) {

            }
        };

        Banner banner = new Banner(this, listener);
        FrameLayout.LayoutParams bannerParameters = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.gravity = Gravity.BOTTOM;
        adContainer.removeAllViews();
        adContainer.addView(banner, bannerParameters);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menuNewsDetail, menu);
        setTitle(getString(StringRes.detailTitle));
        final MenuItem menuItem = menu.findItem(IdRes.menuFavorite);
        // The icon reflects the database: no row for newsId shows the outline icon, and a first
        // row whose id equals newsId shows the filled icon; any other result keeps the icon
        // defined in the menu resource.
        List itemList = favoriteDatabase.getFavoritesById(newsId);
        if (itemList.size() == 0) {
            menuItem.setIcon(DrawableRes.icFavoriteOutline);
        } else {
            if (((FavoriteEntry) itemList.get(0)).getId().equals(newsId)) {
                menuItem.setIcon(DrawableRes.icFavorite);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == IdRes.menuShare) {
            // Html.fromHtml turns the stored HTML into plain text for the share sheet; the message
            // is the title, that text, the shareText string, and the store page built from the
            // package name.
            String shareBody = Html.fromHtml(contentHtml).toString();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    newsTitle + "\n" + shareBody + "\n"
                            + getResources().getString(StringRes.shareText)
                            + "https://play.google.com/store/apps/details?id="
                            + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (itemId == IdRes.menuFavorite) {
            // Toggles the favorite. With no stored row it saves the story's fields and fills the
            // icon; otherwise it deletes the entry matched by newsId and shows the outline icon.
            // Returning true below marks the item as handled.
            List listData = favoriteDatabase.getFavoritesById(newsId);
            if (listData.size() == 0) {
                favoriteDatabase.addFavorite(new FavoriteEntry(newsId, categoryId, categoryName, newsTitle, imageUrl, contentHtml, note));
                Toast.makeText(getApplicationContext(),
                        getResources().getString(StringRes.favoriteAdded),
                        Toast.LENGTH_SHORT).show();
                item.setIcon(DrawableRes.icFavorite);
            } else {
                if (((FavoriteEntry) listData.get(0)).getId().equals(newsId)) {
                    favoriteDatabase.deleteFavorite(new FavoriteEntry(newsId));
                    Toast.makeText(getApplicationContext(),
                            getResources()
                                    .getString(StringRes.favoriteRemoved),
                            Toast.LENGTH_SHORT).show();
                    item.setIcon(DrawableRes.icFavoriteOutline);
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
