package app.res;

public abstract class IdRes {
  /**
   * The news row and the grid cell both look this up, so both layouts must declare it.
   */
  public static int titleId = 2131296579;
  public static int idSlotB = 2131296620;
  public static int idSlotC = 2131296625;
  public static int idSlotD = 2131296631;
  public static int idSlotE = 2131296654;
  public static int arraySubtitleId = 2131296700;
  public static int idSlotG = 2131296701;
  public static int idSlotH = 2131296724;
  public static int arrayTitleId = 2131296737;
  public static int idSlotJ = 2131296741;
  public static int idSlotK = 2131296769;
  public static int idSlotA = 2131296340;
  public static int idSlotLowerB = 2131296357;
  public static int categoryImageId = 2131296358;
  public static int newsSubtitleId = 2131296359;
  public static int categoryTitleId = 2131296360;
  public static int idSlotF = 2131296361;
  public static int idSlotG2 = 2131296362;
  public static int idSlotH2 = 2131296400;
  public static int idSlotI = 2131296419;
  public static int idSlotJ2 = 2131296420;
  public static int idSlotK2 = 2131296421;
  public static int idSlotL = 2131296422;
  public static int idSlotM = 2131296423;
  public static int idSlotN = 2131296424;
  public static int idSlotO = 2131296425;
  public static int idSlotP = 2131296426;
  public static int idSlotQ = 2131296427;
  public static int idSlotR = 2131296460;
  /**
   * The image in array rows and in grid cells both use this.
   */
  public static int arrayImageId = 2131296481;
  public static int categoryContainerId = 2131296502;
  public static int idSlotU = 2131296503;
  /**
   * Grid cells cast this view to RelativeLayout, news rows to ConstraintLayout.
   */
  public static int newsContainerId = 2131296506;
  public static int idSlotW = 2131296509;
  public static int idSlotX = 2131296534;
  public static int idSlotY = 2131296535;
  public static int newsImageId = 2131296578;
}
