/*
 * Static int layout identifiers handed to LayoutInflater by the adapters; fields are public and
 * not final.
 */
package app.res;

public abstract class LayoutRes {
  public static int activityMain = 2131492892;
  public static int activityNewsDetail = 2131492893;
  public static int fragmentAbout = 2131492914;
  public static int fragmentAllRecipes = 2131492915;
  public static int fragmentCategory = 2131492916;
  public static int fragmentFavorite = 2131492917;
  public static int fragmentHome = 2131492918;
  public static int fragmentPrivacy = 2131492919;
  /**
   * ImageTextArrayAdapter uses this twice, in its superclass constructor and when inflating each
   * row.
   */
  public static int arrayItemLayoutId = 2131492922;
  public static int categoryItemLayoutId = 2131492923;
  public static int gridItemLayoutId = 2131492924;
  /**
   * Inflated by NewsAdapter for every news row.
   */
  public static int newsItemLayoutId = 2131492925;
  public static int activityNewsList = 2131492977;
  public static int newsItemPlainLayoutId = 2131492985;
  public static int activitySplash = 2131492989;
}
