// Stand-in for the ads SDK (RewardedVideoAd), written from the game's calls.
package com.google.android.gms.internal.ads;


public class RewardedVideoAdImpl {
    public RewardedVideoAdDelegate delegate;
    public android.content.Context context;
    public final Object lock = new Object();
    public RewardedVideoAdImpl(android.content.Context context, RewardedVideoAdDelegate delegate) { this.context = context; this.delegate = delegate; }
}
