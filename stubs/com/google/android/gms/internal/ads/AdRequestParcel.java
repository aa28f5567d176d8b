// Stand-in for the ads SDK (request parcel), written from the game's calls.
package com.google.android.gms.internal.ads;

public class AdRequestParcel {}
