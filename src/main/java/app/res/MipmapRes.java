/*
 * Three static int values under slot names; fields are not final.
 */
package app.res;

public abstract class MipmapRes {
  public static int mipmapSlot1 = 2131623936;
  public static int mipmapSlot2 = 2131623938;
  public static int mipmapSlot3 = 2131623939;
}
