// Stand-in for the ads SDK (client factory), written from the game's calls.
package c.e.b.a.j;

public class s50 {
    public static k3 a(android.content.Context c, boolean b, y50 y) { return new k3(); }
}
