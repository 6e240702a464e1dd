// Stand-in for the app's full-screen ad manager, which the app uses but does not hold; the ad
// networks behind it are not reachable here, so a load fails unless a test has called
// AdManager.setFill(true).
package ads;

public interface AdLoadListener {
    void onAdFailedToLoad();

    void onAdLoaded();
}
