// Stand-in for the ads SDK (rewarded request), written from the game's calls.
package c.e.b.a.j;

public class w3 {
    public w3(m50 r, String id) {}
}
