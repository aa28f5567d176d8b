// Stand-in for the ads SDK (client factory holder), written from the game's calls.
package c.e.b.a.j;

public class a60 {
    public static s50 c() { return new s50(); }
}
