// Stand-in for the ads SDK (shared registry of the rewarded ad), written from the game's calls.
package com.google.android.gms.internal.ads;


public class MobileAdsRegistry {
    public static final Object lock = new Object();
    public static MobileAdsRegistry instance;
    public RewardedVideoAdImpl rewardedVideoAd;
}
