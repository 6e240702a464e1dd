/*
 * Exercises MainActivity's navigation drawer, the back stack it builds, the external links it
 * opens and its back handling, with each test starting from a freshly built activity. select fires
 * a drawer menu item the way a tap would and then idles. shown reads whichever fragment is in the
 * container at that moment.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.res.IdRes;
import com.PelveVan.kisah_wali_songo_lengkap.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import fragments.AboutFragment;
import fragments.AllRecipesFragment;
import fragments.CategoryFragment;
import fragments.FavoriteFragment;
import fragments.HomeFragment;
import fragments.PrivacyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.resolvePicasso();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1);
    }

    private void select(int itemId) {
        main.<NavigationView>findViewById(IdRes.navigationView).getMenu().performIdentifierAction(itemId, 0);
        Screens.idle(1);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer);
    }

    /**
     * Registers a handler for an ACTION_VIEW of this exact uri. With checkActivities on, starting
     * an intent that has no matching handler fails, so each link needs its own registration.
     */
    private static void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Fails unless the started intent is a view action, then returns its uri for comparison.
     */
    private String viewed() {
        Intent intent = Screens.started(main);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void drawerItemsShowTheirScreens() {
        Class<?>[] screens = {AllRecipesFragment.class, CategoryFragment.class, FavoriteFragment.class,
                PrivacyFragment.class, AboutFragment.class, HomeFragment.class};
        int[] items = {IdRes.navAllRecipes, IdRes.navCategory, IdRes.navFavorite, IdRes.navPrivacy,
                IdRes.navAbout, IdRes.navHome};
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertEquals(screens[i], shown().getClass());
            // The first five selections each add one back stack entry, giving counts 1 to 5.
            // Choosing Home as the sixth leaves the count at 5, so Home is not pushed.
            assertEquals(i < 5 ? i + 1 : 5, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void aboutAndPrivacyShowTheirText() {
        select(IdRes.navAbout);
        ListView about = main.findViewById(IdRes.listView);
        assertEquals(3, about.getAdapter().getCount());
        // Row 1 is the second about row, checked through its title and its description.
        assertEquals("Version", ((TextView) about.getChildAt(1).findViewById(IdRes.arrayTitleId)).getText().toString());
        assertEquals("1.0", ((TextView) about.getChildAt(1).findViewById(IdRes.arraySubtitleId)).getText().toString());

        select(IdRes.navPrivacy);
        // The privacy text is the first child of the fragment's root view.
        TextView privacy = (TextView) ((android.view.ViewGroup) shown().getView()).getChildAt(0);
        assertTrue(privacy.getText().toString().startsWith("This app keeps your favourite stories on your device only."));
    }

    @Test
    public void rateAndOpenLinkStartTheirIntents() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("https://www.example.com/");
        select(IdRes.navOpenLink);
        assertEquals("https://www.example.com/", viewed());

        // The store path is built from the running package's name, so it follows any change of
        // application id.
        String store = "details?id=" + main.getPackageName();
        handle("http://play.google.com/store/apps/" + store);
        // With only the http address handled, rate opens that address.
        select(IdRes.navRateApp);
        assertEquals("http://play.google.com/store/apps/" + store, viewed());

        // Once the market address is also handled, rate prefers it over the http address, which is
        // still registered.
        handle("market://" + store);
        select(IdRes.navRateApp);
        assertEquals("market://" + store, viewed());
    }

    @Test
    public void backClosesTheDrawerWarnsOnHomeAndPopsElsewhere() {
        DrawerLayout drawer = main.findViewById(IdRes.drawerLayout);
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        Screens.idle(1);
        // computeScroll lets the closing drawer settle before its state is read.
        drawer.computeScroll();
        Screens.idle(1);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Closing the drawer uses up this back press without showing the exit toast.
        assertEquals(null, ShadowToast.getLatestToast());

        main.onBackPressed();
        // On Home with the drawer closed, the first back press only warns, and the activity stays
        // open.
        assertEquals("Click Again to exit App", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        select(IdRes.navCategory);
        // On any other section, back pops the stack to Home.
        main.onBackPressed();
        Screens.idle(1);
        assertEquals(HomeFragment.class, shown().getClass());
    }

    @Test
    public void recreationKeepsTheSectionShown() {
        // Uses a controller so that the same activity can be recreated; this replaces the main
        // built in setUp.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        select(IdRes.navCategory);
        // After recreation the restored fragment is still Category, and back still pops to Home,
        // so the back stack survives as well.
        main = controller.recreate().get();
        Screens.idle(1);
        assertEquals(CategoryFragment.class, shown().getClass());
        main.onBackPressed();
        Screens.idle(1);
        assertEquals(HomeFragment.class, shown().getClass());
    }

    @Test
    public void toolbarHomeButtonActsAsBack() {
        select(IdRes.navAbout);
        // android.R.id.home is the toolbar's up button, which here pops the stack like back.
        shadowOf(main).clickMenuItem(android.R.id.home);
        Screens.idle(1);
        assertEquals(HomeFragment.class, shown().getClass());

        // Now on Home, the same button shows the exit warning, just as back does.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals("Click Again to exit App", ShadowToast.getTextOfLatestToast());
    }
}
