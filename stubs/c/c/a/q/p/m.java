// Stand-in for the libGDX engine (TextureAtlas, obfuscated name: only its region type is named), written from the game's calls.
package c.c.a.q.p;

public class m {
    public static class a_2 extends com.badlogic.gdx.graphics.g2d.TextureRegion {
        public a_2(com.badlogic.gdx.graphics.Texture t, int x, int y, int w, int h) { super(t, x, y, w, h); }
    }
}
