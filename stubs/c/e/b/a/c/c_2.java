// Stand-in for the ads SDK (AdRequest and its Builder), written from the game's calls.
package c.e.b.a.c;

public class c_2 {
    public c.e.b.a.j.p70 a = new c.e.b.a.j.p70();

    public static class a_2 {
        public c_2 a() { return new c_2(); }
    }
}
