// Stand-in for the ads SDK (interstitial loader; delegate is the loaded-state holder), written from the game's calls.
package com.google.android.gms.internal.ads;

public class InterstitialAdLoader {
    public InterstitialAdLoader delegate = this;
    public boolean loaded;
    public boolean isLoaded() throws android.os.RemoteException { return loaded; }
}
