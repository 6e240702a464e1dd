/*
 * Drives the app's screens under Robolectric with each ad network's fill switched on or off. It
 * checks that a row click always ends on the detail of its entry, that the click counters wrap
 * around their cycle, and that banner containers show the first network that fills, or hide when
 * none does. Fill flags are set inside each test and cleared in noFill, so every test starts with
 * no fill.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdManager;
import app.res.AttrRes;
import app.res.IdRes;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsDetail;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsListByCategory;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivitySplash;
import com.PelveVan.kisah_wali_songo_lengkap.activities.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import config.AppConstants;
import db.FavoriteDatabase;
import fragments.AllRecipesFragment;
import fragments.FavoriteFragment;
import model.FavoriteEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The click counters are static and shared across tests, so every test begins with the ad
     * cycles reset.
     */
    @Before
    public void setUp() {
        Screens.resolvePicasso();
        Screens.resetAdCycles();
    }

    /**
     * Runs after every test, including failed ones, so a fill set in one test does not leak into
     * the next.
     */
    @After
    public void noFill() {
        MobileAds.setFill(false);
        StartAppSDK.setFill(false);
        UnityAds.setFill(false);
        AdManager.setFill(false);
    }

    /**
     * Builds and resumes MainActivity, then idles so that its startup work runs before any click.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1);
        return main;
    }

    /**
     * commitNow replaces the shown fragment synchronously, so its list exists when the next step
     * runs.
     */
    private static void show(MainActivity main, androidx.fragment.app.Fragment fragment) {
        main.getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, fragment).commitNow();
        Screens.idle(1);
    }

    /** Clicks the row and checks that the detail of its entry is what opens, after the ad if any. */
    private static void clickOpensDetail(Activity activity, int listId, int position, String newsId) {
        Screens.clickRow(activity, listId, position);
        Screens.idle(3);
        Intent intent = Screens.started(activity);
        assertEquals(ActivityNewsDetail.class.getName(), intent.getComponent().getClassName());
        // The POSITION extra carries the entry id as an int, so newsId must be numeric text: "5"
        // gives 5.
        assertEquals(Integer.parseInt(newsId), intent.getIntExtra("POSITION", 0));
        assertEquals(newsId, AppConstants.newsId);
        // Expects no second started activity, so the click must have started exactly one.
        assertEquals(null, Screens.started(activity));
    }

    @Test
    public void splashWithAFilledAdStillReachesMain() {
        // A filled ad must not keep the splash from moving on: after the idle, MainActivity must
        // be started, the splash must be finishing and no ad may be marked as showing.
        AdManager.setFill(true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Screens.idle(3);
        assertEquals(MainActivity.class.getName(), Screens.started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AdManager.isShowingAd);
    }

    @Test
    public void unfilledCycleOpensEveryClickAndStartsAgainAfterEight() {
        MainActivity main = main();
        show(main, new AllRecipesFragment());
        // Over nine clicks the positions run 1, 2, 3, 4, 5, 0, 1, 2, 3, and each click opens the
        // entry whose id is the position plus one; for example, click 6 opens row 0 and id 1.
        for (int click = 1; click <= 9; click++) {
            clickOpensDetail(main, IdRes.recyclerView, click % 6, String.valueOf(click % 6 + 1));
        }
        // After nine clicks the counter reads 1, which fits a cycle of eight that starts again.
        assertEquals(1, AttrRes.newsAdapter2ClickCounter);
    }

    @Test
    public void filledInterstitialShowsAfterTheDialogAndItsDismissalOpensTheDetail() {
        MobileAds.setFill(true);
        MainActivity main = main();
        // Without show, the rows clicked are those in the recyclerView list of the screen that
        // MainActivity opens with.
        clickOpensDetail(main, IdRes.recyclerView, 0, "1");
        clickOpensDetail(main, IdRes.recyclerView, 1, "2");

        // The third click, on row 4, is the one expected to bring the interstitial. A progress
        // dialog shows first, and nothing starts until the idle lets the dialog close and the
        // detail of entry 5 open.
        Screens.clickRow(main, IdRes.recyclerView, 4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, Screens.started(main));
        Screens.idle(3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ActivityNewsDetail.class.getName(), Screens.started(main).getComponent().getClassName());
        assertEquals("5", AppConstants.newsId);
    }

    @Test
    public void favouritesCycleWithAFilledInterstitialOpensEachClickedEntry() {
        MobileAds.setFill(true);
        FavoriteDatabase database = new FavoriteDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        // Content is empty and image and note are null, so the rows need only the id, category and
        // title.
        database.addFavorite(new FavoriteEntry("2", "1", "East Java", "Sunan Ampel", null, "", null));
        database.addFavorite(new FavoriteEntry("4", "2", "Central Java", "Sunan Kudus", null, "", null));
        MainActivity main = main();
        show(main, new FavoriteFragment());
        // Clicks alternate between row 0 and row 1, so the opened ids alternate between the two
        // stored favourites.
        String[] opened = {"2", "4", "2", "4", "2", "4", "2", "4"};
        for (int click = 0; click < 8; click++) {
            clickOpensDetail(main, IdRes.recyclerView, click % 2, opened[click]);
        }
        // Eight clicks leave the counter at 0, so its cycle has returned to its start.
        assertEquals(0, AttrRes.adClickCounter);
    }

    @Test
    public void filledUnityShowCompletesAndOpensTheDetail() {
        UnityAds.setFill(true);
        // Chooses the category that the list activity shows; positions 0 and 2 in that list hold
        // entries 4 and 6.
        AppConstants.categoryId = 2;
        AppConstants.categoryName = "Central Java";
        ActivityNewsListByCategory list = Robolectric.buildActivity(ActivityNewsListByCategory.class).setup().get();
        Screens.idle(1);
        clickOpensDetail(list, IdRes.recyclerView, 0, "4");
        clickOpensDetail(list, IdRes.recyclerView, 2, "6");
        // Two clicks on this screen's list leave its counter at 2.
        assertEquals(2, AttrRes.newsTextClickCounter);
    }

    private static void assertBanner(Activity activity, Class<? extends View> shown) {
        Screens.idle(1);
        FrameLayout container = activity.findViewById(IdRes.adContainer);
        // With no network filled, the container must be GONE rather than left visible and empty.
        if (shown == null) {
            assertEquals(View.GONE, container.getVisibility());
        } else {
            assertEquals(View.VISIBLE, container.getVisibility());
            // Only the last child is checked, which is the view most recently added to the
            // container.
            assertEquals(shown, container.getChildAt(container.getChildCount() - 1).getClass());
        }
    }

    @Test
    public void mainBannerChainEndsHiddenOrShowsTheFirstThatFills() {
        assertBanner(main(), null);
        // Fills accumulate within the test, so each later step shows that the newly filled network
        // wins over those already filled: UnityAds, then StartApp, then MobileAds.
        UnityAds.setFill(true);
        assertBanner(main(), BannerView.class);
        StartAppSDK.setFill(true);
        assertBanner(main(), Banner.class);
        MobileAds.setFill(true);
        assertBanner(main(), AdView.class);
    }

    @Test
    public void detailAndListBannerChainsEndHiddenOrShowTheFirstThatFills() {
        // Both screens read these statics when they are created, so the statics must be set before
        // the screens are built; this chain has no MobileAds step.
        AppConstants.newsId = "1";
        AppConstants.categoryId = 1;
        assertBanner(Robolectric.buildActivity(ActivityNewsDetail.class).setup().get(), null);
        assertBanner(Robolectric.buildActivity(ActivityNewsListByCategory.class).setup().get(), null);
        UnityAds.setFill(true);
        assertBanner(Robolectric.buildActivity(ActivityNewsDetail.class).setup().get(), BannerView.class);
        assertBanner(Robolectric.buildActivity(ActivityNewsListByCategory.class).setup().get(), BannerView.class);
        StartAppSDK.setFill(true);
        assertBanner(Robolectric.buildActivity(ActivityNewsDetail.class).setup().get(), Banner.class);
        assertBanner(Robolectric.buildActivity(ActivityNewsListByCategory.class).setup().get(), Banner.class);
    }
}
