// Stand-in for the ads SDK (InterstitialAd: a request fills at once, showing runs opened then closed), written from the game's calls.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.InterstitialAdLoader;

public class InterstitialAd {
    public InterstitialAdLoader loader = new InterstitialAdLoader();
    AdListener listener;

    public InterstitialAd(android.content.Context c) {}
    public void setAdUnitId(String id) {}
    public void setAdListener(AdListener l) { this.listener = l; }
    public void loadAd(AdRequest r) { loader.loaded = true; listener.onAdLoaded(); }
    /**
     * The callbacks run even when no ad is loaded; the SDK shows nothing then.
     */
    public void show() { loader.loaded = false; listener.onAdOpened(); listener.onAdClosed(); }
}
