// Stand-in for the ads SDK (RewardItem), written from the game's calls.
package c.e.b.a.j;

public class t3 {}
