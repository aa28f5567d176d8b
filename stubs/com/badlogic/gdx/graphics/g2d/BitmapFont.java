// Stand-in for the libGDX engine (BitmapFont without a font file; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class BitmapFont {
    public final Cache c_4 = new Cache();
    public final c.c.a.w.a_2<TextureRegion> b = new c.c.a.w.a_2<>();

    public BitmapFont() { b.a(new TextureRegion(new Texture(new Pixmap(1, 1, null)), 0, 0, 1, 1)); }

    public void d(SpriteBatch batch, String text, float x, float y) {}

    public static class Cache {
        public void b() {}

        public void a(GlyphLayout layout, float x, float y) {}

        public void c(SpriteBatch batch) {}
    }
}
