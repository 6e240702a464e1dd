package app.res;

/**
 * Color resource IDs; these fields are non-final and can be reassigned.
 */
public abstract class ColorRes {
  public static int colorSlot1 = 2131099682;
  public static int colorSlot2 = 2131099779;
  public static int colorSlot3 = 2131100439;
  public static int colorSlot4 = 2131100448;
}
