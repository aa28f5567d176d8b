// Stand-in for the ads SDK (RewardedVideoAd), written from the game's calls.
package c.e.b.a.j;

public class y3 {
    public k3 a;
    public android.content.Context b;
    public final Object c = new Object();
    public y3(android.content.Context b, k3 a) { this.b = b; this.a = a; }
}
