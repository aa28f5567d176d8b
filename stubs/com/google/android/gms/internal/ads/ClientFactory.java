// Stand-in for the ads SDK (client factory), written from the game's calls.
package com.google.android.gms.internal.ads;


public class ClientFactory {
    public static RewardedVideoAdDelegate createRewardedVideoAd(android.content.Context c, boolean b, RewardedVideoAdCreator y) { return new RewardedVideoAdDelegate(); }
}
