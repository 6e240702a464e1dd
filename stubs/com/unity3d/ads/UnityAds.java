// Stand-in for the Unity Ads SDK, which no registry here serves: no ad network is reachable, so a
// load or show fails with "no fill" unless a test has called UnityAds.setFill(true).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    private static boolean fill;

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    /** Makes later loads and shows fill (true) or fail (false, the default). */
    public static void setFill(boolean fill) {
        UnityAds.fill = fill;
    }

    /** Posts a result to the main looper, as the SDK delivers it later. */
    public static void deliver(Runnable filled, Runnable unfilled) {
        new Handler(Looper.getMainLooper()).post(fill ? filled : unfilled);
    }

    /**
     * Never calls the listener, while the SDK reports completion or failure through it.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        deliver(() -> listener.onUnityAdsAdLoaded(placementId),
                () -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
    }

    /** A filled show starts and completes; otherwise it fails. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        // Ignores activity and options and never calls onUnityAdsShowClick, unlike the SDK.
        deliver(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        }, () -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad to show"));
    }
}
