/*
 * Static helpers the screen tests call. resolvePicasso and resetAdCycles prepare shared state
 * before a test. idle and clickRow advance Robolectric's paused main looper so that posted and
 * delayed work runs. started pops the activity launch that a click caused.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.AttrRes;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/**
 * What the host does before the app's screens run, and the steps that the tests share.
 */
public final class Screens {

    private Screens() {
    }

    /** Robolectric makes a provider only when it is first resolved; Picasso needs its own made. */
    public static void resolvePicasso() {
        // acquireContentProviderClient returns null when no provider has this authority, so close
        // would then throw. The client is closed at once because only the provider's creation is
        // wanted.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.PelveVan.kisah_wali_songo_lengkap.com.squareup.picasso").close();
    }

    /** Starts every entry list's ad cycle again: the click counts are static and outlive a test. */
    public static void resetAdCycles() {
        AttrRes.newsSummaryClickCounter = 0;
        AttrRes.newsTextClickCounter = 0;
        AttrRes.adClickCounter = 0;
        AttrRes.newsAdapter2ClickCounter = 0;
    }

    /**
     * Runs every main-looper task falling due within the given seconds; for example, idle(1) runs
     * a task delayed 500 ms but not one delayed 2 s.
     */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Scrolls the list with the given id to the row at position and clicks it. */
    public static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        // The pause lets the scroll lay the row out. A row that is not laid out has no view
        // holder, and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }

    /** The activity that the given one started last, with nothing left behind it. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        return intent;
    }
}
