// Stand-in for the ads SDK (rewarded video delegate: a request fills at once, showing runs the listener in order), written from the game's calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.reward.RewardItem;

public class RewardedVideoAdDelegate {
    RewardedVideoAdListenerWrapper listener;
    boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListenerWrapper l) throws RemoteException { this.listener = l; }
    /**
     * Reports loaded before returning; the public SDK loads asynchronously.
     */
    public void loadAd(RewardedVideoAdRequest r) throws RemoteException { loaded = true; listener.listener.onRewardedVideoAdLoaded(); }
    public boolean isLoaded() throws RemoteException { return loaded; }
    public void show() throws RemoteException {
        loaded = false;
        RewardedVideoAdListener l = listener.listener;
        l.onRewardedVideoAdOpened(); l.onRewardedVideoStarted(); l.onRewardedVideoCompleted(); l.onRewarded(new RewardItem()); l.onRewardedVideoAdClosed();
    }
}
