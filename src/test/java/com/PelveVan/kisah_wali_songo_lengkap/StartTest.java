/*
 * Follows the app's start. The splash screen starts MainActivity and finishes itself, and
 * MainActivity, built from that same intent, must then show HomeFragment under the tag
 * HOME_FRAGMENT.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivitySplash;
import com.PelveVan.kisah_wali_songo_lengkap.activities.MainActivity;

import fragments.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityWithHome() {
        Screens.resolvePicasso();
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        // Three seconds of looper time lets the splash start the next activity before the asserts
        // read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the main-looper tasks already due, so pending fragment work is done before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT") instanceof HomeFragment);
    }
}
