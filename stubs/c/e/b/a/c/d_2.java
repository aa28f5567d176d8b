// Stand-in for the ads SDK (AdSize), written from the game's calls.
package c.e.b.a.c;

public class d_2 {
    public static final d_2 j = new d_2();
}
