/*
 * Static int view identifiers that the adapters pass to findViewById. One id can serve several row
 * layouts, and each layout must give the view under that id the type its holder assigns it to.
 * Fields are public and not final.
 */
package app.res;

public abstract class IdRes {
  /**
   * Looked up by both the grid category cell and the news row holders.
   */
  public static int titleId = 2131296579;
  public static int drawerLayout = 2131296620;
  public static int fragmentContainer = 2131296625;
  public static int listView = 2131296631;
  public static int menuFavorite = 2131296654;
  public static int arraySubtitleId = 2131296700;
  public static int menuSearch = 2131296701;
  public static int menuShare = 2131296724;
  public static int arrayTitleId = 2131296737;
  public static int navAbout = 2131296741;
  public static int navAllRecipes = 2131296769;
  public static int adContainer = 2131296340;
  public static int categoryRecyclerView = 2131296357;
  public static int categoryImageId = 2131296358;
  public static int newsSubtitleId = 2131296359;
  public static int categoryTitleId = 2131296360;
  public static int navCategory = 2131296361;
  public static int navFavorite = 2131296362;
  public static int navHome = 2131296400;
  public static int navOpenLink = 2131296419;
  public static int navPrivacy = 2131296420;
  public static int navRateApp = 2131296421;
  public static int navigationView = 2131296422;
  public static int progressBar = 2131296423;
  public static int recyclerView = 2131296424;
  public static int swipeRefresh = 2131296425;
  public static int toolbar = 2131296426;
  public static int webViewContent = 2131296427;
  public static int idSlotR = 2131296460;
  /**
   * Shared by ImageTextArrayAdapter rows and grid category cells.
   */
  public static int arrayImageId = 2131296481;
  public static int categoryContainerId = 2131296502;
  public static int idSlotU = 2131296503;
  /**
   * The grid holder assigns this view to a RelativeLayout and the news holder to a
   * ConstraintLayout, so each layout must use the matching type.
   */
  public static int newsContainerId = 2131296506;
  public static int idSlotW = 2131296509;
  public static int idSlotX = 2131296534;
  public static int idSlotY = 2131296535;
  public static int newsImageId = 2131296578;
}
