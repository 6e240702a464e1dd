/*
 * Lists the stories whose cid equals AppConstants.categoryId in a RecyclerView, with live title
 * search and pull-to-refresh. populateNewsLists parses the GDPR.json asset into newsList, copies
 * each field into parallel lists and String arrays that share one index, and binds a new
 * NewsTextAdapter. Search rebuilds newsList from those arrays on each keystroke, so the arrays
 * keep the full category while newsList shows the filtered rows. Refresh waits three seconds,
 * clears newsList and the parallel lists, and repopulates them. The banner chain runs AdMob, then
 * StartApp, then Unity, and the AdMob view is paused, resumed and destroyed along with the
 * activity.
 */
package com.PelveVan.kisah_wali_songo_lengkap.activities;

import app.res.StringRes;
import app.res.IdRes;
import app.res.LayoutRes;
import res.MenuRes;
import app.res.ColorRes;
import config.AppConstants;
import model.NewsItem;
import app.newslist.NewsTextAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class ActivityNewsListByCategory extends AppCompatActivity {

    // AdMob Elements
    private AdView adView;

    // Start App
    String startAppPlacement;

    // Unity Ads Elements
    private String unityBannerPlacement;

    RecyclerView newsRecyclerView;
    NewsTextAdapter newsAdapter;
    NewsItem currentNews;

    // News Variables
    List newsList;
    /**
     * Parallel lists: position j in each holds one field of the j-th item in the category, and
     * populateNewsLists fills them in lockstep.
     */
    ArrayList keyList, valueList, cidList, idList, descList, categoryList;
    ArrayList titleList, imageList, contentList, extraList;
    /**
     * Array copies of the parallel lists. onQueryTextChange reads them all by the same index, so
     * they must keep the same length and order.
     */
    String[] keyArray, valueArray, cidArray, idArray, descArray, categoryArray;
    String[] titleArray, imageArray, contentArray, extraArray;
    /**
     * Length of the latest search query, used to skip titles shorter than the query before the
     * substring test.
     */
    int queryLength = 0;

    // General Elements
    SwipeRefreshLayout refreshLayout = null;
    ProgressBar progressBar;
    FrameLayout adContainer;
    String adMobUnitId;

    /**
     * adView is created in onCreate through loadAdMobBanner, so these helpers, called from
     * onResume, onPause and onDestroy, find it set.
     */
    private void destroyAdView() {
        adView.destroy();
    }

    private void pauseAdView() {
        adView.pause();
    }

    private void resumeAdView() {
        adView.resume();
    }

    /**
     * Splits spacing between columns so that each column ends up with the same total horizontal
     * gap. With includeEdge the outer edges also get spacing: for spanCount 2 and spacing 10,
     * column 0 gets left 10 and right 5, column 1 gets left 5 and right 10, and only first-row
     * items get a top gap. Without it, column 0 gets left 0 and right 5, column 1 left 5 and right
     * 0, and items after the first row get a top gap. Integer division truncates.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * Converts dp to pixels using the display density and rounds the result: 3 dp at density 2.75
     * is 8.25, giving 8 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityNewsList);
        // As in MainActivity, the SDK is initialized only once consent allows ads.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            MobileAds.initialize(this, ActivityNewsListByCategory::onMobileAdsInitialized);
        }

        Log.d("ActivityNewsList", "Working in Normal Mode, RTL Mode is Disabled");

        progressBar = findViewById(IdRes.progressBar);

        refreshLayout = findViewById(IdRes.swipeRefresh);
        refreshLayout.setColorSchemeResources(
                ColorRes.refreshColorFirst,
                ColorRes.refreshColorSecond,
                ColorRes.refreshColorThird,
                ColorRes.refreshColorFourth
        );

        newsRecyclerView = findViewById(IdRes.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // With spanCount 1 there is a single column, so each row gets the spacing on its left,
        // right and bottom, and the first row also gets it on top.
        newsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(3), true));
        newsRecyclerView.setLayoutManager(linearLayoutManager);
        newsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adMobUnitId = getString(StringRes.admobBannerId);

        startAppPlacement = getString(StringRes.startAppId);
        adContainer = findViewById(IdRes.adContainer);

        unityBannerPlacement = getString(StringRes.unityBannerId);

        // Runs after adContainer is found above, because each banner in the chain adds its view to
        // it.
        loadAdMobBanner();

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(AppConstants.categoryName);
        }

        newsList = new ArrayList();

        keyList = new ArrayList<>();
        valueList = new ArrayList<>();
        cidList = new ArrayList<>();
        idList = new ArrayList<>();
        descList = new ArrayList<>();
        categoryList = new ArrayList<>();
        titleList = new ArrayList<>();
        imageList = new ArrayList<>();
        contentList = new ArrayList<>();
        extraList = new ArrayList<>();

        // Zero-length seeds for toArray, which returns a new array of the right size whenever the
        // one passed in is too short.
        keyArray = new String[keyList.size()];
        valueArray = new String[valueList.size()];
        cidArray = new String[cidList.size()];
        idArray = new String[idList.size()];
        descArray = new String[descList.size()];
        categoryArray = new String[categoryList.size()];
        titleArray = new String[titleList.size()];
        imageArray = new String[imageList.size()];
        contentArray = new String[contentList.size()];
        extraArray = new String[extraList.size()];

        // Populate News Lists
        populateNewsLists();

        refreshLayout.setOnRefreshListener(() -> delayedRefresh());

    }

    private static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
    }

    private class CategoryBannerListener implements BannerView.IListener {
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
     * Stops the spinner first, then empties newsList through the adapter and refills everything
     * from the asset.
     */
    private void refreshNews() {
        refreshLayout.setRefreshing(false);
        clearNewsList();
        // The parallel lists are filled again from the asset, so that search sees each entry once.
        for (ArrayList list : new ArrayList[]{idList, categoryList, cidList, imageList, titleList, contentList}) {
            list.clear();
        }
        populateNewsLists();
    }

    /**
     * The swipe spinner stays up for 3000 ms before refreshNews runs; the Handler is created on
     * the main thread inside the refresh callback, so the delayed call also runs there.
     */
    private void delayedRefresh() {
        final Handler handler = new Handler();
        handler.postDelayed(this::refreshNews, 3000);
    }

    /**
     * Losing focus collapses the search item and clears the query; the empty query reaches
     * onQueryTextChange, where it matches every title and brings back the full list.
     */
    private static void onSearchFocusChanged(MenuItem menuItem, SearchView searchView, View view, boolean hasFocus) {
        if (!hasFocus) {
            menuItem.collapseActionView();
            searchView.setQuery("", false);
        }
    }

    /**
     * First step of the banner chain. On success the container becomes visible; on failure it is
     * emptied and loadStartAppBanner takes over.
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
     * Keeps entries whose "cid", read as an int, equals AppConstants.categoryId; getInt also
     * accepts a numeric string. Each match is then copied field by field into the parallel lists,
     * and each toArray call passes the previous array, so every array grows to its list's size and
     * ends with one slot per item. A JSONException is logged and whatever was collected is still
     * bound.
     */
    private void populateNewsLists() {
        try {
            JSONObject obj = new JSONObject(readAssetJson());
            JSONArray jsonArray = obj.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject objectData = jsonArray.getJSONObject(i);
                if (objectData.getInt("cid") == AppConstants.categoryId) {
                    NewsItem newsItem = new NewsItem();
                    newsItem.setCid(objectData.getString("cid"));
                    newsItem.setId(objectData.getString("id"));
                    newsItem.setImage(objectData.getString("image"));
                    newsItem.setCategoryName(objectData.getString("category_name"));
                    newsItem.setTitle(objectData.getString("judul"));
                    newsItem.setContent(objectData.getString("langkah"));

                    newsList.add(newsItem);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int j = 0; j < newsList.size(); j++) {
            currentNews = (NewsItem) newsList.get(j);

            idList.add(currentNews.getId());
            idArray = (String[]) idList.toArray(idArray);

            categoryList.add(currentNews.getCategoryName());
            categoryArray = (String[]) categoryList.toArray(categoryArray);

            cidList.add(String.valueOf(currentNews.getCid()));
            cidArray = (String[]) cidList.toArray(cidArray);

            imageList.add(String.valueOf(currentNews.getImage()));
            imageArray = (String[]) imageList.toArray(imageArray);

            titleList.add(String.valueOf(currentNews.getTitle()));
            titleArray = (String[]) titleList.toArray(titleArray);

            contentList.add(String.valueOf(currentNews.getContent()));
            contentArray = (String[]) contentList.toArray(contentArray);

            extraArray = (String[]) extraList.toArray(extraArray);

        }

        bindAdapter();

    }

    /**
     * Third step of the chain, called when StartApp fails. It replaces the container content with
     * a 320x50 Unity banner, and CategoryBannerListener handles the outcome.
     */
    public void loadUnityBanner() {
        adContainer.removeAllViews();
        BannerView.IListener bannerListener = new CategoryBannerListener();
        BannerView bannerView = new BannerView(this, unityBannerPlacement, new UnityBannerSize(320, 50));
        adContainer.addView(bannerView);
        bannerView.load();
        bannerView.setListener(bannerListener);
    }

    /**
     * Needs newsAdapter to be bound. Removing the whole range and notifying it lets the
     * RecyclerView animate the rows out; when the list is already empty, nothing is notified.
     */
    public void clearNewsList() {
        int size = this.newsList.size();
        if (size > 0) {
            this.newsList.subList(0, size).clear();
            newsAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Same single-read asset loader as the detail screen: the buffer is sized by available(), the
     * bytes are decoded as UTF-8, and null is returned on IOException.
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

    /**
     * Builds a new adapter over newsList on every call, so each search keystroke and each refresh
     * replaces the adapter instead of notifying the old one.
     */
    public void bindAdapter() {
        newsAdapter = new NewsTextAdapter(this, newsList);
        newsRecyclerView.setAdapter(newsAdapter);
    }

    /**
     * Second step of the chain. An empty placement ends it, leaving the container empty; otherwise
     * a full-width StartApp banner is aligned to the bottom, and its failure calls
     * loadUnityBanner.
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
        resumeAdView();
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, while the
        // activity is still in the state being left.
        pauseAdView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyAdView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menuNewsList, menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(IdRes.menuSearch));
        final MenuItem menuItem = menu.findItem(IdRes.menuSearch);
        searchView.setQueryHint(getResources().getString(StringRes.searchHint));
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(menuItem, searchView, view, hasFocus));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Results already follow every keystroke, so submit adds nothing; returning true
                // consumes the submit.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Rebuilds newsList from the full category arrays on each change. A title matches
                // when it contains the query ignoring case: the query "AB" matches the title
                // "xaby". An empty query matches every title. Returning false leaves the
                // SearchView's default handling in place.
                queryLength = query.length();
                newsList.clear();

                for (int i = 0; i < titleArray.length; i++) {
                    if (queryLength <= titleArray[i].length() && titleArray[i]
                            .toLowerCase().contains(query.toLowerCase())) {
                        NewsItem newsItem = new NewsItem();

                        newsItem.setCategoryName(categoryArray[i]);
                        newsItem.setId(idArray[i]);
                        newsItem.setCid(cidArray[i]);
                        newsItem.setContent(contentArray[i]);
                        newsItem.setTitle(titleArray[i]);
                        newsItem.setImage(imageArray[i]);

                        newsList.add(newsItem);

                    }
                }

                bindAdapter();

                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
