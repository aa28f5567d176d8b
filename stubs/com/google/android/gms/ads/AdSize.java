// Stand-in for the ads SDK (AdSize), written from the game's calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize j = new AdSize();
}
