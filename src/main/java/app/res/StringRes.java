/*
 * Static int string identifiers, resolved through context.getString when the ad code needs them.
 * Fields are public and reassignable.
 */
package app.res;

public abstract class StringRes {
  public static int admobBannerId = 2131886080;
  public static int detailTitle = 2131886113;
  /**
   * The ad unit id NewsAdapter passes when loading its interstitial.
   */
  public static int admobAdUnitId = 2131886114;
  public static int drawerClose = 2131886159;
  public static int drawerOpen = 2131886160;
  public static int favoriteAdded = 2131886161;
  public static int favoriteRemoved = 2131886164;
  public static int fullScreenAdUnitId = 2131886165;
  public static int openLinkUrl = 2131886168;
  public static int searchHint = 2131886169;
  public static int shareText = 2131886182;
  public static int startAppId = 2131886183;
  public static int unityBannerId = 2131886312;
  public static int unityGameId = 2131886314;
  /**
   * Chosen only when loadUnityAd receives false.
   */
  public static int unityInterstitialPlacementId = 2131886315;
  public static int stringSlot16 = 2131886326;
  public static int stringSlot17 = 2131886330;
  public static int stringSlot18 = 2131886333;
  public static int stringSlot19 = 2131886344;
  public static int stringSlot20 = 2131886345;
  /**
   * Used both to load the Unity ad and to show it on click 3, so one value serves both calls.
   */
  public static int unityRewardedPlacementId = 2131886346;
}
