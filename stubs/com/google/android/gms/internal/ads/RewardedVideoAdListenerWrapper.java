// Stand-in for the ads SDK (listener wrapper), written from the game's calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoAdListenerWrapper {
    public RewardedVideoAdListener listener;
    public RewardedVideoAdListenerWrapper(RewardedVideoAdListener listener) { this.listener = listener; }
}
