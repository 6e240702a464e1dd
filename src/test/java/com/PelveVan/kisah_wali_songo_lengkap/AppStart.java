/*
 * Runs the splash and main screens under Robolectric with native graphics, prints the toolbar
 * title and the text of every list row, then draws the window into a PNG. The splash gets three
 * seconds of looper time to start its next activity. The intent it starts is then handed to
 * MainActivity, so the main screen receives what the splash sent.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import com.PelveVan.kisah_wali_songo_lengkap.activities.ActivitySplash;
import com.PelveVan.kisah_wali_songo_lengkap.activities.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, not a test: Robolectric launches the splash, lets it run out,
 * follows the intent that it starts to MainActivity, prints what the screen shows and saves it
 * as target/screenshot.png. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        Screens.resolvePicasso();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from the captured intent gives MainActivity the same action and extras that the
        // splash put into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(IdRes.toolbar)).getTitle());
        // Only the rows attached to each RecyclerView are printed, so rows that fall outside the
        // 640dp screen are left out.
        for (int id : new int[]{IdRes.categoryRecyclerView, IdRes.recyclerView}) {
            RecyclerView list = main.findViewById(id);
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collectTexts(list.getChildAt(i), texts);
                System.out.println("Row: " + String.join(" | ", texts));
            }
        }

        View root = main.getWindow().getDecorView();
        // At 360 by 640 dp and the xhdpi scale of 2, the screen is 720 by 1280 pixels, and
        // ARGB_8888 uses four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws
        // FileNotFoundException, an IOException that the method declares.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Walks the views depth-first in child order. A TextView, buttons included, adds its text and
     * ends the descent there, and other leaf views add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
