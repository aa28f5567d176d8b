// Stand-in for the ads SDK (request data), written from the game's calls.
package com.google.android.gms.internal.ads;

public class AdRequestData {}
