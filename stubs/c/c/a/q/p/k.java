// Stand-in for the libGDX engine (Sprite, obfuscated name; drawing is a no-op), written from the game's calls.
package c.c.a.q.p;

import com.badlogic.gdx.graphics.Color;

public class k extends b0 {
    public final Color color = new Color(1, 1, 1, 1);
    public float posX, posY, p;
    public boolean s;

    public k(b0 region) { super(region); }

    public void a(boolean flipX, boolean flipY) {}

    public float i() { return g; }

    public float j() { return f; }

    public void t(float x, float y) { posX = x; posY = y; }

    public void r() {}

    public Color h() { return color; }

    public void m(float alpha) { color.d = alpha; }

    public void g(l batch) {}
}
