// Stand-in for the ads SDK (error log), written from the game's calls.
package com.google.android.gms.internal.ads;

public class AdsLog {
    public static void error(String s, Throwable t) {}
}
