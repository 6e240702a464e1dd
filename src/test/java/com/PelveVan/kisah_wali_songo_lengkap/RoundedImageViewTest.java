/*
 * Checks that RoundedImageView wraps its image in a RoundedDrawable carrying the corner radius,
 * border width and colour, oval flag and scale type set in XML, and wraps its background the same
 * way only when riv_mutate_background is true. One test inflates the app's category row layout.
 * The others build the view straight from the attribute set made in inflate. Sizes are compared in
 * pixels through px, allowing half a pixel either way.
 */
package com.PelveVan.kisah_wali_songo_lengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.res.IdRes;
import app.res.LayoutRes;
import com.PelveVan.kisah_wali_songo_lengkap.utilities.RoundedImageView;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundedImageViewTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own set-up
     * activity, which serves as the views' context and as the source of display density.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Converts dp to whole pixels with the activity's density; for example, at density 2, px(6) =
     * 12 and px(3) = 6.
     */
    private int px(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Both src and background point at drawables, so the view has both an image and a background
     * to wrap. Only mutateBackground differs between callers.
     */
    private RoundedImageView inflate(boolean mutateBackground) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.riv_corner_radius, "6dp")
                .addAttribute(R.attr.riv_border_width, "3dp")
                .addAttribute(R.attr.riv_border_color, "#FF0000")
                .addAttribute(R.attr.riv_oval, "true")
                .addAttribute(R.attr.riv_mutate_background, String.valueOf(mutateBackground))
                .addAttribute(android.R.attr.src, "@drawable/placeholder_image")
                .addAttribute(android.R.attr.background, "@drawable/about_app")
                .build();
        return new RoundedImageView(activity, attrs);
    }

    @Test
    public void categoryItemLayoutRoundsItsImageFromXml() {
        View row = LayoutInflater.from(activity).inflate(LayoutRes.categoryItemLayoutId, null);
        RoundedImageView image = row.findViewById(IdRes.categoryImageId);
        image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The cast is itself a check: if the view had not wrapped the bitmap, it would fail with a
        // ClassCastException.
        RoundedDrawable drawable = (RoundedDrawable) image.getDrawable();
        assertEquals(px(8), drawable.getCornerRadius(), 0.5f);
        assertEquals(px(2), drawable.getBorderWidth(), 0.5f);
        assertEquals(activity.getColor(R.color.colorPrimary), drawable.getBorderColor());
        assertEquals(ImageView.ScaleType.CENTER_CROP, drawable.getScaleType());
    }

    @Test
    public void imageIsRoundedOvalAndBorderedAndBackgroundOnlyWhenMutated() {
        RoundedImageView plain = inflate(false);
        RoundedDrawable image = (RoundedDrawable) plain.getDrawable();
        assertEquals(px(6), image.getCornerRadius(), 0.5f);
        assertEquals(px(3), image.getBorderWidth(), 0.5f);
        assertEquals(Color.RED, image.getBorderColor());
        assertTrue(image.isOval());
        // Without mutation the background is still a RoundedDrawable, but its radius and border
        // are zero, so it is drawn unrounded.
        RoundedDrawable background = (RoundedDrawable) plain.getBackground();
        assertEquals(0, background.getCornerRadius(), 0f);
        assertEquals(0, background.getBorderWidth(), 0f);

        RoundedDrawable mutated = (RoundedDrawable) inflate(true).getBackground();
        assertEquals(px(6), mutated.getCornerRadius(), 0.5f);
        assertEquals(px(3), mutated.getBorderWidth(), 0.5f);
        assertTrue(mutated.isOval());
    }

    @Test
    public void withNoScaleTypeItReportsFitCenterWhileImageViewDrawsFitXy() throws Exception {
        RoundedImageView view = inflate(false);
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((RoundedDrawable) view.getDrawable()).getScaleType());
        // mScaleType is ImageView's private field, read by reflection because view.getScaleType()
        // does not report it, as the first assert shows.
        Field drawn = ImageView.class.getDeclaredField("mScaleType");
        drawn.setAccessible(true);
        // FIT_XY in the base class stretches the drawable over the whole view, while the view and
        // its drawable both report FIT_CENTER.
        assertEquals(ImageView.ScaleType.FIT_XY, drawn.get(view));

        // MATRIX, unlike the default, reaches the base class unchanged.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        assertEquals(ImageView.ScaleType.MATRIX, drawn.get(view));
    }
}
