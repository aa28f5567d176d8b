// Stand-in for the libGDX engine (Rectangle), written from the game's calls.
package c.c.a.s;

public class j {
    public float a, b, c_4, d;

    public j(float x, float y, float w, float h) { c(x, y, w, h); }

    public boolean b(com.badlogic.gdx.math.Vector2 p) { return p.a >= a && p.a <= a + c_4 && p.b >= b && p.b <= b + d; }

    public j c(float x, float y, float w, float h) { a = x; b = y; c_4 = w; d = h; return this; }
}
