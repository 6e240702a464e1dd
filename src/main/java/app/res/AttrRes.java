package app.res;

import java.io.Serializable;

public abstract class AttrRes implements Serializable {
  public static int attrSlot1;
  public static int attrSlot2;
  /**
   * NewsAdapter counts news clicks here and resets it to 0 at 8.
   */
  public static int adClickCounter;
  public static int attrSlot4;
}
