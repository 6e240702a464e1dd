/*
 * Gives the three menu resource IDs from the generated R as static fields, for code outside the
 * app package.
 */
package res;

import com.PelveVan.kisah_wali_songo_lengkap.R;

/**
 * Menu resource IDs, taken from the generated R.
 */
public abstract class MenuRes {
  public static int main = R.menu.main;
  public static int menuNewsDetail = R.menu.menu_news_detail;
  public static int menuNewsList = R.menu.menu_news_list;
}
