// Stand-in for the libGDX engine (scene2d InputListener), written from the game's calls.
package c.c.a.v.a;

public class g implements d_2 {
    public boolean i(f event, float x, float y, int pointer, int button) { return false; }
    @Override public boolean a(c_2 e) { return e instanceof f && e.type.equals("touchDown") && i((f) e, 0, 0, 0, 0); }
}
