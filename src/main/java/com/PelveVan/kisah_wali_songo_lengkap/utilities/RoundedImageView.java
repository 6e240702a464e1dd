/*
 * Extends the AppCompat image view so that each image or background drawable passed to its setters
 * is wrapped as a RoundedDrawable. The view's corner radius, border width, border color, oval flag
 * and requested scale type are then pushed into each wrapped drawable. The constructor reads these
 * settings from styled attributes, and every setter re-applies them after swapping a drawable.
 * Nested LayerDrawable layers are handled recursively.
 */
package com.PelveVan.kisah_wali_songo_lengkap.utilities;

import app.res.StyleableIds;

import com.makeramen.roundedimageview.RoundedDrawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps its own scale type and passes the image and background drawables through
 * RoundedDrawable, applying corner radius, border and oval settings. ImageView itself gets
 * FIT_XY for every type except MATRIX.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * The integer read from the scale type attribute indexes this array directly. For example, 0
     * gives MATRIX and 6 gives CENTER_CROP, so valid values run from 0 to 7.
     */
    private static final ScaleType[] scaleTypes = { ScaleType.MATRIX,
            ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER,
            ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE };

    private int cornerRadius = 0;
    private int borderWidth = 0;

    private ColorStateList borderColor = ColorStateList
            .valueOf(Color.BLACK);
    private boolean oval = false;
    private boolean mutateBackground = false;

    private int imageResId;
    private Drawable imageDrawable;
    private Drawable backgroundDrawable;
    /**
     * The scale type callers asked for, returned by getScaleType. The superclass usually holds
     * FIT_XY instead.
     */
    private ImageView.ScaleType scaleTypeValue;

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.roundedImageView, defStyle, 0);
        // A default of -1 stands for "attribute absent" and selects FIT_CENTER.
        int index = a.getInt(StyleableIds.roundedImageViewScaleType, -1);
        if (index >= 0) {
            setScaleType(scaleTypes[index]);
        } else {
            setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // A default of -1 stands for "not set". Any negative result is clamped to 0 below, so
        // radius and border are never negative.
        cornerRadius = a.getDimensionPixelSize(StyleableIds.roundedImageViewCornerRadius, -1);
        borderWidth = a.getDimensionPixelSize(StyleableIds.roundedImageViewBorderWidth, -1);

        if (cornerRadius < 0) {
            cornerRadius = 0;
        }
        if (borderWidth < 0) {
            borderWidth = 0;
        }
        borderColor = a.getColorStateList(StyleableIds.roundedImageViewBorderColor);
        if (borderColor == null) {
            borderColor = ColorStateList
                    .valueOf(Color.BLACK);
        }
        mutateBackground = a.getBoolean(StyleableIds.roundedImageViewMutateBackground,
                false);
        oval = a.getBoolean(StyleableIds.roundedImageViewOval, false);
        // These calls push the attribute values just read into any image or background drawable
        // already stored.
        applyImageRounding();
        applyBackgroundRounding();

        a.recycle();
    }

    private Drawable loadDrawableFromResource() {
        Resources resources = getResources();
        if (resources == null) {
            return null;
        }

        // An id of 0 means no resource is set, so no drawable is loaded.
        Drawable value = (imageResId != 0) ? resources.getDrawable(imageResId)
                : null;
        return RoundedDrawable.fromDrawable(value);
    }

    /**
     * For a background drawable, corner radius and border width are forced to 0 unless
     * mutateBackground is true. For example, with radius 12 and border 2, the image gets 12 and 2
     * while a non-mutated background gets 0 and 0. Drawables that are neither RoundedDrawable nor
     * LayerDrawable are left unchanged.
     */
    private void applyRounding(Drawable drawable, boolean isBackground) {
        if (drawable == null) {
            return;
        }
        if (drawable instanceof RoundedDrawable) {
            ((RoundedDrawable) drawable).setScaleType(scaleTypeValue)
                    .setCornerRadius((isBackground && !mutateBackground) ? 0 : cornerRadius)
                    .setBorderWidth((!isBackground || mutateBackground) ? borderWidth : 0)
                    .setBorderColor(borderColor)
                    .setOval(oval);

        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            for (int i = 0, layers = ld.getNumberOfLayers(); i < layers; i++) {
                applyRounding(ld.getDrawable(i), isBackground);
            }
        }
    }

    private void applyBackgroundRounding() {
        applyRounding(backgroundDrawable, true);
    }

    private void applyImageRounding() {
        applyRounding(imageDrawable, false);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Redraws on state changes so a state-dependent border color can show its current value.
        invalidate();
    }

    @Override
    public ScaleType getScaleType() {
        return scaleTypeValue;
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        // The wrapped drawable is stored first so it can receive the rounding settings before
        // being handed to the superclass.
        backgroundDrawable = RoundedDrawable.fromDrawable(background);
        applyBackgroundRounding();
        super.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Resetting the resource id lets a later setImageResource call with the earlier id reload
        // it instead of being skipped.
        imageResId = 0;
        imageDrawable = RoundedDrawable.fromBitmap(bitmap);
        applyImageRounding();
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        imageResId = 0;
        imageDrawable = RoundedDrawable.fromDrawable(drawable);
        applyImageRounding();
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageResource(int resId) {
        // The same id as last time is ignored. If loading throws, the stack trace is printed and
        // the previous imageDrawable is rounded and set again.
        if (imageResId != resId) {
            imageResId = resId;
            try {
                imageDrawable = loadDrawableFromResource();
            } catch (Exception error) {
                error.printStackTrace();
            }
            applyImageRounding();
            super.setImageDrawable(imageDrawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // The superclass loads the URI first. Its resulting drawable is then passed back through
        // setImageDrawable so it is wrapped and rounded.
        super.setImageURI(uri);
        setImageDrawable(getDrawable());
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // A null scale type is rejected with a NullPointerException.
        if (scaleType == null) {
            throw new NullPointerException();
        }

        if (scaleTypeValue != scaleType) {
            scaleTypeValue = scaleType;

            // Every type except MATRIX makes the superclass use FIT_XY. The requested type reaches
            // the wrapped drawables through applyRounding.
            switch (scaleType) {
                default:
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                case MATRIX:
                    super.setScaleType(scaleType);
                    break;
            }

            applyImageRounding();
            applyBackgroundRounding();
            invalidate();
        }
    }
}
