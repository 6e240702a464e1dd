/*
 * Static int drawable identifiers; fields are not final, so any code can reassign them.
 */
package app.res;

public abstract class DrawableRes {
  public static int icFavorite = 2131230903;
  public static int icFavoriteOutline = 2131230904;
  public static int aboutApp = 2131230916;
  public static int aboutVersion = 2131230917;
  public static int aboutContact = 2131230918;
  public static int drawableSlot6 = 2131230919;
  public static int drawableSlot7 = 2131230920;
  public static int drawableSlot8 = 2131230921;
  /**
   * Passed to Picasso by the adapters as the image shown while category and news images load.
   */
  public static int placeholderImage = 2131230924;
}
