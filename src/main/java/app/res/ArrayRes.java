/*
 * Two static int values under array names; none are final.
 */
package app.res;

public abstract class ArrayRes {
  public static int aboutTitles = 2130903040;
  public static int aboutDescriptions = 2130903041;
}
