// Stand-in for the libGDX engine (BitmapFont without a font file; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public class BitmapFont {
    public final Cache cache = new Cache();
    public final Array<TextureRegion> regions = new Array<>();

    /**
     * No glyphs; libGDX loads a bundled default font.
     */
    public BitmapFont() { regions.add(new TextureRegion(new Texture(new Pixmap(1, 1, null)), 0, 0, 1, 1)); }

    public void draw(SpriteBatch batch, String text, float x, float y) {}

    public static class Cache {
        public void clear() {}

        public void addText(GlyphLayout layout, float x, float y) {}

        public void draw(SpriteBatch batch) {}
    }
}
