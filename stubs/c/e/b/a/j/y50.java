// Stand-in for the ads SDK (client creator), written from the game's calls.
package c.e.b.a.j;

public class y50 {
    public y50(s50 f, android.content.Context c, qg0 a) {}
}
