// Stand-in for the app's full-screen ad manager, which the app uses but does not hold; the ad
// networks behind it are not reachable here, so a load fails unless a test has called
// AdManager.setFill(true).
package ads;

import android.os.Handler;
import android.os.Looper;

public class AdManager {
    public static AdLoadListener loadListener;
    public static AdFullScreenListener fullScreenListener;
    public static boolean isShowingAd;
    private static boolean fill;

    /** Makes later loads fill (true) or fail (false, the default). */
    public static void setFill(boolean fill) {
        AdManager.fill = fill;
    }

    /**
     * Reports the load to loadListener later on the main looper. A loaded ad is shown once loaded
     * when showOnLoad is set, and the user closes it at once.
     */
    public static void loadAd(String adUnitId, boolean showOnLoad) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!fill) {
            handler.post(() -> loadListener.onAdFailedToLoad());
            return;
        }
        handler.post(() -> {
            loadListener.onAdLoaded();
            if (showOnLoad) {
                handler.post(() -> {
                    isShowingAd = true;
                    fullScreenListener.onAdShown();
                    fullScreenListener.onAdDismissed();
                });
            }
        });
    }
}
