/*
 * Checks the favourite toggle on the detail screen through its options menu, by toast text and by
 * the resource behind the menu icon. It also checks that the stored state reaches a newly built
 * detail screen, the favourites list and the database's lookup by id.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableRes;
import app.res.IdRes;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsDetail;
import com.PelveVan.kisah_wali_songo_lengkap.activities.MainActivity;
import config.AppConstants;
import db.FavoriteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void setUp() {
        Screens.resolvePicasso();
        Screens.resetAdCycles();
    }

    /**
     * The detail screen reads AppConstants.newsId while it is being built, so the id is set first.
     */
    private static ActivityNewsDetail detail(String newsId) {
        AppConstants.newsId = newsId;
        return Robolectric.buildActivity(ActivityNewsDetail.class).setup().get();
    }

    private static MenuItem favorite(ActivityNewsDetail detail) {
        return shadowOf(detail).getOptionsMenu().findItem(IdRes.menuFavorite);
    }

    private static void tap(ActivityNewsDetail detail) {
        shadowOf(detail).getOptionsMenu().performIdentifierAction(IdRes.menuFavorite, 0);
    }

    /**
     * Compares the resource the icon was created from, not its pixels.
     */
    private static int icon(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void toggleAddsAndRemovesAndANewScreenShowsTheStoredState() {
        ActivityNewsDetail detail = detail("4");
        assertEquals(DrawableRes.icFavoriteOutline, icon(favorite(detail)));

        tap(detail);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableRes.icFavorite, icon(favorite(detail)));
        // A second screen for the same id is built fresh, so its filled icon can only come from
        // the database.
        assertEquals(DrawableRes.icFavorite, icon(favorite(detail("4"))));

        // The second tap goes to the original screen, which must now remove the row and switch its
        // own icon back.
        tap(detail);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(DrawableRes.icFavoriteOutline, icon(favorite(detail)));
        assertEquals(DrawableRes.icFavoriteOutline, icon(favorite(detail("4"))));
    }

    @Test
    public void favouritesScreenListsWhatWasAddedAndOpensIt() {
        // MainActivity is built before the favourite exists; the list still shows the favourite
        // because FavoriteFragment reads the table in onResume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(detail("6"));
        main.<com.google.android.material.navigation.NavigationView>findViewById(IdRes.navigationView)
                .getMenu().performIdentifierAction(IdRes.navFavorite, 0);
        Screens.idle(1);

        RecyclerView list = main.findViewById(IdRes.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row shows the entry's title and, as its subtitle, the entry's category name.
        assertEquals("Sunan Muria", ((TextView) list.getChildAt(0).findViewById(IdRes.titleId)).getText().toString());
        assertEquals("Central Java", ((TextView) list.getChildAt(0).findViewById(IdRes.newsSubtitleId)).getText().toString());

        // Cleared so that the check below proves the click itself set the id.
        AppConstants.newsId = null;
        Screens.clickRow(main, IdRes.recyclerView, 0);
        assertEquals(ActivityNewsDetail.class.getName(), Screens.started(main).getComponent().getClassName());
        assertEquals("6", AppConstants.newsId);
    }

    @Test
    public void unknownIdFindsNothing() {
        // This helper opens the same favorite.db that the detail screen writes, so it sees a row
        // added after the helper was created.
        FavoriteDatabase database = new FavoriteDatabase(RuntimeEnvironment.getApplication());
        tap(detail("1"));
        assertEquals(1, database.getFavoritesById("1").size());
        // An id that was never stored gives an empty list, not null.
        assertTrue(database.getFavoritesById("99").isEmpty());
    }
}
