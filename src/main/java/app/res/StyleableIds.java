/*
 * Exposes, as static fields, the RoundedImageView attribute array from the generated R and the
 * index of each attribute within that array, so code outside the app package can read the view's
 * XML attributes by name.
 */
package app.res;

import com.PelveVan.kisah_wali_songo_lengkap.R;

/**
 * The RoundedImageView styleable and the indices of the attributes that its constructor reads,
 * taken from the generated R.
 */
public abstract class StyleableIds {
  /**
   * Passed to obtainStyledAttributes; the int fields below are positions in the TypedArray it
   * returns, not resource IDs.
   */
  public static int[] roundedImageView = R.styleable.RoundedImageView;
  public static int roundedImageViewScaleType = R.styleable.RoundedImageView_android_scaleType;
  public static int roundedImageViewCornerRadius = R.styleable.RoundedImageView_riv_corner_radius;
  public static int roundedImageViewBorderWidth = R.styleable.RoundedImageView_riv_border_width;
  public static int roundedImageViewBorderColor = R.styleable.RoundedImageView_riv_border_color;
  public static int roundedImageViewMutateBackground = R.styleable.RoundedImageView_riv_mutate_background;
  public static int roundedImageViewOval = R.styleable.RoundedImageView_riv_oval;
}
