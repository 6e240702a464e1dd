/*
 * Four static int values named for refresh colors; not final, so reassignable anywhere.
 */
package app.res;

public abstract class ColorRes {
  public static int refreshColorFirst = 2131099682;
  public static int refreshColorSecond = 2131099779;
  public static int refreshColorThird = 2131100439;
  public static int refreshColorFourth = 2131100448;
}
