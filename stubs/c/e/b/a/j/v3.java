// Stand-in for the ads SDK (listener wrapper), written from the game's calls.
package c.e.b.a.j;

public class v3 {
    public c.e.b.a.c.p.a_2 a;
    public v3(c.e.b.a.c.p.a_2 a) { this.a = a; }
}
