// Stand-in for the ads SDK (RewardItem), written from the game's calls.
package com.google.android.gms.ads.reward;

/**
 * The public RewardItem is an interface with getType and getAmount; this empty class has neither.
 */
public class RewardItem {}
