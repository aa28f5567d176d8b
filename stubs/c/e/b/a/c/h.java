// Stand-in for the ads SDK (InterstitialAd: a request fills at once, showing runs opened then closed), written from the game's calls.
package c.e.b.a.c;

import c.e.b.a.j.t70;

public class h {
    public t70 a_5 = new t70();
    a_2 l;

    public h(android.content.Context c) {}
    public void c(String id) {}
    public void b(a_2 l) { this.l = l; }
    public void a(c_2 r) { a_5.loaded = true; l.e(); }
    public void e() { a_5.loaded = false; l.f(); l.a(); }
}
