// Stand-in for the ads SDK (RewardedVideoAdListener), written from the game's calls.
package com.google.android.gms.ads.reward;


public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();
    void onRewarded(RewardItem r);
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdFailedToLoad(int e);
    void onRewardedVideoStarted();
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoCompleted();
    void onRewardedVideoAdClosed();
}
