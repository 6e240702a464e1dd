package app.res;

public abstract class DrawableRes {
  public static int drawableSlot1 = 2131230903;
  public static int drawableSlot2 = 2131230904;
  public static int drawableSlot3 = 2131230916;
  public static int drawableSlot4 = 2131230917;
  public static int drawableSlot5 = 2131230918;
  public static int drawableSlot6 = 2131230919;
  public static int drawableSlot7 = 2131230920;
  public static int drawableSlot8 = 2131230921;
  /**
   * Every adapter shows this through Picasso while the remote image loads.
   */
  public static int placeholderImage = 2131230924;
}
