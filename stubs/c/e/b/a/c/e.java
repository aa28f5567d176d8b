// Stand-in for the ads SDK (AdView: a plain View), written from the game's calls.
package c.e.b.a.c;

public class e extends android.view.View {
    public e(android.content.Context c) { super(c); }
    public void setAdSize(d_2 s) {}
    public void setAdUnitId(String id) {}
    public void a(c_2 r) {}
}
