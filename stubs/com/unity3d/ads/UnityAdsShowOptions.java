// Stand-in for the Unity Ads SDK, which no registry here serves: no ad network is reachable, so a
// load or show fails with "no fill" unless a test has called UnityAds.setFill(true).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
