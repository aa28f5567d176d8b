// Stand-in for the ads SDK (AdRequest and its Builder), written from the game's calls.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestData;

public class AdRequest {
    public AdRequestData data = new AdRequestData();

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
