// Stand-in for the ads SDK (request parcel maker), written from the game's calls.
package com.google.android.gms.internal.ads;


public class AdRequestParcelFactory {
    public static AdRequestParcel create(android.content.Context c, AdRequestData r) { return new AdRequestParcel(); }
}
