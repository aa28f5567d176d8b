// Stand-in for the ads SDK (AdListener), written from the game's calls.
package com.google.android.gms.ads;

public interface AdListener {
    void onAdClosed();
    void onAdFailedToLoad(int e);
    void onAdLoaded();
    void onAdOpened();
}
