// Stand-in for the ads SDK (client creator), written from the game's calls.
package com.google.android.gms.internal.ads;


public class RewardedVideoAdCreator {
    public RewardedVideoAdCreator(ClientFactory f, android.content.Context c, AdapterCreator a) {}
}
