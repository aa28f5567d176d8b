// Stand-in for the ads SDK (request parcel maker), written from the game's calls.
package c.e.b.a.j;

public class o50 {
    public static m50 a(android.content.Context c, p70 r) { return new m50(); }
}
