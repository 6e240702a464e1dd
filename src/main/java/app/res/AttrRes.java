/*
 * Static mutable counters; NewsAdapter increments adClickCounter and resets it to pace ads.
 */
package app.res;

import java.io.Serializable;

public abstract class AttrRes implements Serializable {
  public static int newsSummaryClickCounter;
  public static int newsTextClickCounter;
  public static int adClickCounter;
  public static int newsAdapter2ClickCounter;
}
