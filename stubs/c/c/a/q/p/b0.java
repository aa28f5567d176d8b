// Stand-in for the libGDX engine (TextureRegion, obfuscated name), written from the game's calls.
package c.c.a.q.p;

import com.badlogic.gdx.graphics.Texture;

public class b0 {
    public Texture a;
    public int x, y, f, g;

    public b0(Texture t, int x, int y, int w, int h) { a = t; this.x = x; this.y = y; f = w; g = h; }

    public b0(b0 r) { this(r.a, r.x, r.y, r.f, r.g); }

    public int b() { return x; }

    public int c() { return y; }
}
