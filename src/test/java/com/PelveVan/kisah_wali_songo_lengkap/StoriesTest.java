/*
 * Drives the story screens: the category lists on the home screen and in CategoryFragment, one
 * category's entry list with search and pull-to-refresh, and the detail screen's content and share
 * action. Screens hand the chosen category and entry on through static AppConstants fields.
 * Helpers therefore set those fields before building an activity, and tests read them after a
 * click. Time on the main looper moves only through Screens.idle and clickRow.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.IdRes;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsDetail;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivityNewsListByCategory;
import com.PelveVan.kisah_wali_songo_lengkap.activities.MainActivity;
import config.AppConstants;
import fragments.CategoryFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Before
    public void setUp() {
        // The provider must exist before any screen is built. The ad click counters are static, so
        // clicks from an earlier test would carry into this test's ad cycle.
        Screens.resolvePicasso();
        Screens.resetAdCycles();
    }

    private MainActivity main() {
        // setup takes the activity through create, start and resume. The one-second idle lets its
        // lists fill before rows are clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1);
        return main;
    }

    private ActivityNewsListByCategory list(int categoryId, String categoryName) {
        // The list screen is built with no intent, so these static fields must be set first to
        // choose its category and title.
        AppConstants.categoryId = categoryId;
        AppConstants.categoryName = categoryName;
        ActivityNewsListByCategory list = Robolectric.buildActivity(ActivityNewsListByCategory.class).setup().get();
        Screens.idle(1);
        return list;
    }

    private static List<String> titles(ActivityNewsListByCategory activity) {
        RecyclerView list = activity.findViewById(IdRes.recyclerView);
        List<String> titles = new ArrayList<>();
        // Reads only rows attached as children, in screen order, so every expected row must
        // already be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(IdRes.titleId)).getText().toString());
        }
        return titles;
    }

    private ActivityNewsDetail detail(String newsId) {
        AppConstants.newsId = newsId;
        return Robolectric.buildActivity(ActivityNewsDetail.class).setup().get();
    }

    @Test
    public void categoryClickInGridAndListOpensThatCategory() {
        MainActivity main = main();
        // Row 1 of the home screen's category list is Central Java, id 2. The click writes both
        // static fields before starting the list screen.
        Screens.clickRow(main, IdRes.categoryRecyclerView, 1);
        assertEquals(ActivityNewsListByCategory.class.getName(), Screens.started(main).getComponent().getClassName());
        assertEquals(2, AppConstants.categoryId);
        assertEquals("Central Java", AppConstants.categoryName);

        // commitNow swaps CategoryFragment in at once. The idle then lets its list fill before the
        // click on row 0, which is category id 1.
        main.getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, new CategoryFragment()).commitNow();
        Screens.idle(1);
        Screens.clickRow(main, IdRes.recyclerView, 0);
        assertEquals(ActivityNewsListByCategory.class.getName(), Screens.started(main).getComponent().getClassName());
        assertEquals(1, AppConstants.categoryId);

        // Built from the fields the last click left, so it shows East Java and its three entries
        // in data order.
        ActivityNewsListByCategory list = list(AppConstants.categoryId, AppConstants.categoryName);
        assertEquals("East Java", list.getSupportActionBar().getTitle());
        assertEquals(List.of("Sunan Gresik", "Sunan Ampel", "Sunan Giri"), titles(list));
    }

    @Test
    public void searchIgnoresCaseAndEmptyQueryGivesAllBack() {
        ActivityNewsListByCategory list = list(2, "Central Java");
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(IdRes.menuSearch).getActionView();
        // With submit false, only the text change fires. Matching ignores case, so KALI finds
        // Sunan Kalijaga.
        search.setQuery("KALI", false);
        Screens.idle(1);
        assertEquals(List.of("Sunan Kalijaga"), titles(list));
        search.setQuery("", false);
        Screens.idle(1);
        assertEquals(List.of("Sunan Kudus", "Sunan Kalijaga", "Sunan Muria"), titles(list));
    }

    @Test
    public void refreshReloadsTheSameEntriesThreeSecondsLater() throws Exception {
        ActivityNewsListByCategory list = list(2, "Central Java");
        SwipeRefreshLayout refresh = list.findViewById(IdRes.swipeRefresh);
        // mListener is SwipeRefreshLayout's private listener. Reading it lets the test call
        // onRefresh as a swipe would, without faking the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a swipe does, so the test can see the app turn it
        // off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Screens.idle(2);
        // The list is still refreshing after 2 s and has stopped after 4 s, so the reload ends
        // between 2 and 4 s after onRefresh.
        assertTrue(refresh.isRefreshing());
        Screens.idle(2);
        assertEquals(false, refresh.isRefreshing());
        assertEquals(List.of("Sunan Kudus", "Sunan Kalijaga", "Sunan Muria"), titles(list));

        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(IdRes.menuSearch).getActionView();
        search.setQuery("muria", false);
        Screens.idle(1);
        assertEquals(List.of("Sunan Muria"), titles(list));
    }

    @Test
    public void entryClickInEachListOpensThatEntry() {
        MainActivity main = main();
        // Row 2 of the home screen's entry list sets newsId to "3". newsId is a String, unlike
        // categoryId.
        Screens.clickRow(main, IdRes.recyclerView, 2);
        assertEquals(ActivityNewsDetail.class.getName(), Screens.started(main).getComponent().getClassName());
        assertEquals("3", AppConstants.newsId);

        // AllRecipesFragment puts another entry list under the same id in the same container. Its
        // row 4 gives "5".
        main.getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, new fragments.AllRecipesFragment()).commitNow();
        Screens.idle(1);
        Screens.clickRow(main, IdRes.recyclerView, 4);
        assertEquals(ActivityNewsDetail.class.getName(), Screens.started(main).getComponent().getClassName());
        assertEquals("5", AppConstants.newsId);

        ActivityNewsListByCategory list = list(2, "Central Java");
        // In Central Java's list, row 2 is Sunan Muria, id "6". This list also puts a POSITION
        // extra of 6 on the intent.
        Screens.clickRow(list, IdRes.recyclerView, 2);
        Intent intent = Screens.started(list);
        assertEquals(ActivityNewsDetail.class.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing POSITION fails the assert instead of throwing.
        assertEquals(6, intent.getIntExtra("POSITION", 0));
        assertEquals("6", AppConstants.newsId);
    }

    @Test
    public void detailLoadsAnAddressAsUrlAndOtherTextAsHtml() {
        // Entry 5's content is a web address, so it is loaded as a URL, in a WebView that never
        // allows mixed content.
        ActivityNewsDetail web = detail("5");
        assertEquals("Sunan Kalijaga", ((TextView) web.findViewById(IdRes.arrayTitleId)).getText().toString());
        assertEquals("Central Java", ((TextView) web.findViewById(IdRes.newsSubtitleId)).getText().toString());
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(IdRes.webViewContent));
        assertEquals("https://en.wikipedia.org/wiki/Sunan_Kalijaga", webView.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((android.webkit.WebView) web.findViewById(IdRes.webViewContent)).getSettings().getMixedContentMode());

        ActivityNewsDetail asset = detail("3");
        assertEquals("file:///android_asset/html/sunan_giri.html",
                shadowOf((android.webkit.WebView) asset.findViewById(IdRes.webViewContent)).getLastLoadedUrl());

        // Entry 4 is inline HTML. It is loaded as data behind a style head that caps images at the
        // page width, followed by the entry's own paragraphs.
        ActivityNewsDetail html = detail("4");
        ShadowWebView.LoadDataWithBaseURL data =
                shadowOf((android.webkit.WebView) html.findViewById(IdRes.webViewContent)).getLastLoadDataWithBaseURL();
        assertTrue(data.data.startsWith("<head><style>img{max-width: 100%;"));
        assertTrue(data.data.contains("<p>Ja'far Shadiq built the mosque of Kudus"));
        assertEquals("text/html", data.mimeType);
    }

    @Test
    public void shareSendsTitlePlainBodyAndStoreAddress() {
        ActivityNewsDetail detail = detail("2");
        shadowOf(detail).clickMenuItem(IdRes.menuShare);
        // The share intent is started directly rather than wrapped in a chooser, since its action
        // is SEND.
        Intent share = Screens.started(detail);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the title, a newline and the body as plain text, then a store link built
        // from the package name.
        assertTrue(text.startsWith("Sunan Ampel\nRaden Rahmat founded a school"));
        assertTrue(text.contains("teaching Moh Limo asked"));
        assertTrue(text.endsWith("Read more stories in the app: https://play.google.com/store/apps/details?id="
                + detail.getPackageName()));
    }
}
