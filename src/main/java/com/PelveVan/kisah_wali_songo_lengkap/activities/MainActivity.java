/*
 * Hosts the app's main screen: a navigation drawer whose items swap fragments into one container
 * or open outside links, a bottom banner slot and a double-press exit from the home fragment.
 * Banners fall through a chain: AdMob is tried first, a load failure moves to StartApp, and a
 * StartApp failure moves to Unity Ads. Google Mobile Ads is initialised at most once, and only
 * when the consent state read through the User Messaging Platform allows ad requests. onCreate
 * must read the ad unit ids and find the ad container before setupAdMobBanner runs, since the
 * banner code reads those fields.
 */
package com.PelveVan.kisah_wali_songo_lengkap.activities;

import app.res.IdRes;
import app.res.LayoutRes;
import res.MenuRes;
import app.res.StringRes;

import fragments.AboutFragment;
import fragments.AllRecipesFragment;
import fragments.CategoryFragment;
import fragments.FavoriteFragment;
import fragments.HomeFragment;
import fragments.PrivacyFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity
{
    /**
     * Read from resources in onCreate just before setupAdMobBanner uses it.
     */
    String adUnitId;
    /**
     * An empty value makes loadStartAppBanner do nothing, which ends the banner fallback chain at
     * that point.
     */
    String startAppId;

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Created only in setupAdMobBanner. pauseAdView, resumeAdView and destroyAdView dereference
     * it, so they rely on onCreate having built it first.
     */
    private AdView adView;
    FrameLayout adContainer;
    private String unityBannerPlacementId;
    public String logTag;
    private ConsentInformation consentInformation;
    private final StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Both the consent-form callback and the startup check in onCreate can reach
     * initializeMobileAds. This flag keeps the SDK initialisation to a single call.
     */
    private final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);
    /**
     * Set by the first Back press on the home fragment and cleared by a delayed task two seconds
     * later. A second press inside that window exits.
     */
    boolean exitPressed=false;


    private void destroyAdView() {
        adView.destroy();

    }
    private void pauseAdView() {
        adView.pause();
    }
    private void resumeAdView() {
        adView.resume();
    }
/** AdSize adaption **/
    private AdSize createAdSize() {
        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int widthDp = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);

    }

    private void initializeMobileAds() {
// Initialize the Google Mobile Ads SDK if it has not been already.
        if (mobileAdsInitialized.getAndSet(true)) {
            return;
        }
// Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
    }

    /**
     * Runs when the consent form flow finishes, with a null error if nothing went wrong. Ads are
     * initialised only if consent now permits ad requests.
     */
    private void handleConsentError(FormError formError) {
        if (formError != null) {
            Log.w(
                    logTag, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            initializeMobileAds();
        }
    }

    private void loadConsentForm() {
        // The form is shown only when the consent state requires it. Either way the result goes to
        // handleConsentError.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::handleConsentError);
    }
    /**
     * Only logs the error. In this case Mobile Ads initialisation depends solely on the
     * canRequestAds check in onCreate.
     */
    private void logConsentError(FormError error) {
        Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    /**navigation drawer menu**/
    private boolean onNavigationItemSelected(MenuItem item) {
        // The item is marked checked here. The false return value tells NavigationView not to mark
        // the selection itself.
        item.setChecked(true);

        drawerLayout.closeDrawers();

        // Each branch is a separate if, not an else-if chain, so every id is tested. Home replaces
        // the container without a back-stack entry, while the other fragments are added to the
        // back stack so Back returns to the previous screen.
        if (item.getItemId() == IdRes.navHome) {
            fragmentManager.beginTransaction().replace(IdRes.fragmentContainer, new HomeFragment(),
                    "HOME_FRAGMENT").commit();
        }
        if (item.getItemId() == IdRes.navAllRecipes) {
            fragmentManager.beginTransaction().replace(IdRes.fragmentContainer, new AllRecipesFragment(),"ALLRECIPES").addToBackStack(null).commit();
        }
        if (item.getItemId() == IdRes.navCategory) {
            fragmentManager.beginTransaction().replace(IdRes.fragmentContainer, new CategoryFragment(),
                    "CATEGORY").addToBackStack(null).commit();
        }
        if (item.getItemId() == IdRes.navFavorite) {
            fragmentManager.beginTransaction().replace(IdRes.fragmentContainer, new FavoriteFragment(),
                    "FAVORITE").addToBackStack(null).commit();
        }
        if (item.getItemId() == IdRes.navPrivacy) {
            fragmentManager.beginTransaction().replace(IdRes.fragmentContainer, new PrivacyFragment(),
                    "PRIVACY").addToBackStack(null).commit();
        }
        if (item.getItemId() == IdRes.navRateApp) {
            final String appName = getPackageName();
            // Tries the store app's market scheme first. If no activity handles it, it opens the
            // same package page over the web.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
            }
        }
        if (item.getItemId() == IdRes.navOpenLink) {
            String url = getString(StringRes.openLinkUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        if (item.getItemId() == IdRes.navAbout) {
            fragmentManager.beginTransaction().replace(IdRes.fragmentContainer, new AboutFragment(),
                    "ABOUT").addToBackStack(null).commit();
        }
        return false;
    }

    /**Admob Banner Ad**/
    private void setupAdMobBanner()
    {
// AdView for AdMob Ads
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
// Get the size of the Ad to be shown
        AdSize adSize = createAdSize();

        adView.setAdSize(adSize);
// Building and Loading the AdMob Ad Request
        AdRequest request=new AdRequest.Builder().build();
        adView.loadAd(request);
// Removing the views from the layout before adding AdMob Banner
        adContainer.removeAllViews();
        adContainer.addView(adView);
// AdMob Ad Listener
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                super.onAdFailedToLoad(loadAdError);
                // The failed AdMob view is removed before StartApp is tried, so a failure further
                // down leaves the container empty.
                adContainer.removeAllViews();
                loadStartAppBanner();//load startapp banner ad if google fail
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }
// Unity Ads Banner Ad


    public void loadUnityBanner() {

        // Last step of the fallback chain. The banner has a fixed 320x50 size, and its outcome
        // goes to BannerViewListener, which shows or hides the container.
        adContainer.removeAllViews();

        final BannerViewListener bannerListener = new BannerViewListener();
// Setup the Banner View for Unity Ads'
        final BannerView bannerView = new BannerView(this, unityBannerPlacementId, new UnityBannerSize(320, 50));
// Adding the Unity Ads' BannerView to the Parent Ad Container
        adContainer.addView(bannerView);
// Load Banner
        bannerView.load();
// Set the listener as bannerListener() to know whether for success and error
        bannerView.setListener(bannerListener);
    }

    /**StartApp banner Ad**/
    public void loadStartAppBanner() {
        // With no StartApp id configured, neither the StartApp banner nor the Unity fallback is
        // attempted.
        if (startAppId.equals("")) {

        } else {

            Banner startAppBanner = new Banner(this, new BannerListener() {
                @Override
                public void onReceiveAd(View arg0) {

                    adContainer.setVisibility(View.VISIBLE);

                }

                @Override
                public void onFailedToReceiveAd(View arg0) {

                    loadUnityBanner();//load Unity Banner if start fail
                }

                @Override
                public void onImpression(View arg0) {

                }

                @Override
                public void onClick(View arg0) {

                }
            });

            // Full width and wrapped height, anchored to the bottom of the FrameLayout.
            FrameLayout.LayoutParams bannerParameters = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            bannerParameters.gravity = Gravity.BOTTOM;

            adContainer.removeAllViews();
            adContainer.addView(startAppBanner, bannerParameters);


        }

    }




    @Override
    public void onBackPressed() {
        DrawerLayout dl = findViewById(IdRes.drawerLayout);
        HomeFragment myFragment = (HomeFragment)getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT");
        // Order matters: an open drawer is closed first. Only when the home fragment is visible
        // does the double-press exit apply, and every other screen falls back to the default Back
        // behaviour.
        if (dl.isDrawerOpen(Gravity.START)) {
            dl.closeDrawer(Gravity.START);
        } else if (myFragment != null && myFragment.isVisible()) {
            if (exitPressed) { // back button
                this.finish();
                // finish() is followed by System.exit(0), which ends the whole process rather than
                // just this activity.
                System.exit(0);
                return;
            }
            this.exitPressed = true;
            Toast.makeText(this, "Click Again to exit App", Toast.LENGTH_SHORT).show();
// Cancels exit after 2 seconds
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressed=false;
                }
            },2000);

        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMain);

        //StartApp Ads
        StartAppSDK.init(this,getResources().getString(StringRes.startAppId), false);
        StartAppAd.disableSplash();

        // Consent parameters mark the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false )
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
        () -> {
// The consent information state was updated.
// Load a consent form.
            loadConsentForm();
        },
        (error) -> {
// Handle the error.
            logConsentError(error);
        });
       

// Initialize the Google Mobile Ads SDK if the consent state allows it.
        if (consentInformation.canRequestAds()) {
            initializeMobileAds();
        }
        // Unity Ads
        UnityAds.initialize(this,getString(StringRes.unityGameId), false,new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }

        });

// Normal Mode
        Log.d("MainActivity", "Working in Normal Mode, RTL Mode is Disabled");


        toolbar = findViewById(IdRes.toolbar);
        if (toolbar != null)
            setSupportActionBar(toolbar);

        //AdMob Ads adaption
        adUnitId=getString(StringRes.admobBannerId);
        //StartApp Ads adaption
         startAppId=getString(StringRes.startAppId);
        // Container for the banner ads
        adContainer = findViewById(IdRes.adContainer);
        //unity ads adaption
         unityBannerPlacementId=getString(StringRes.unityBannerId);
        //set up Admob Ads
        setupAdMobBanner();

        drawerLayout = findViewById(IdRes.drawerLayout);

        navigationView = findViewById(IdRes.navigationView);

        fragmentManager = getSupportFragmentManager();
        // The first home fragment is not put on the back stack, so Back on home goes to the exit
        // logic instead of popping it. A recreated activity keeps the restored fragment.
        fragmentTransaction = fragmentManager.beginTransaction();

        // savedInstanceState is null only on a fresh launch, so the home fragment is added once
        // and not stacked again on recreation.
        if (savedInstanceState == null)
            fragmentTransaction.replace(IdRes.fragmentContainer, new HomeFragment(),
                    "HOME_FRAGMENT").commit();

        navigationView.setNavigationItemSelectedListener(
                item -> MainActivity.this.onNavigationItemSelected(item)
        );

//set up navigation drawer,drawable tool bar,main activity for side menu
        Toolbar toolbar = findViewById(IdRes.toolbar);
        // The toggle ties the toolbar's drawer button to drawerLayout. syncState makes the icon
        // match the drawer's current open or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, StringRes.drawerOpen, StringRes.drawerClose);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.main, menu);
        return true;
    }
    @Override
    protected void onDestroy() {

        // Frees the AdMob view before the activity itself is torn down.
        destroyAdView();//for admob ads
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's home button goes through onBackPressed, so it follows the same drawer,
        // exit and back-stack rules.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause()
    {
        // The AdMob view is paused before the activity pauses, and it is resumed only after
        // super.onResume().
        pauseAdView();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumeAdView();
    }
    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**Unity Banner Ad**/
    private class BannerViewListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {

        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.d("SupportTest","Banner Error");
// If Banner Ad fails
            adContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
        }

        @Override
        public void onBannerShown(BannerView bannerAdView) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

}
