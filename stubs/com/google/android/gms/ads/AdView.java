// Stand-in for the ads SDK (AdView: a plain View), written from the game's calls.
package com.google.android.gms.ads;


public class AdView extends android.view.View {
    public AdView(android.content.Context c) { super(c); }
    public void setAdSize(AdSize s) {}
    public void setAdUnitId(String id) {}
    public void loadAd(AdRequest r) {}
}
