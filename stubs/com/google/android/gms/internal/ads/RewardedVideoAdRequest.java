// Stand-in for the ads SDK (rewarded request), written from the game's calls.
package com.google.android.gms.internal.ads;


public class RewardedVideoAdRequest {
    public RewardedVideoAdRequest(AdRequestParcel r, String id) {}
}
