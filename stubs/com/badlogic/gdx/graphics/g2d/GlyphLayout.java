// Stand-in for the libGDX engine (GlyphLayout; no glyph metrics), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;

    /**
     * Width and height stay 0; libGDX measures the text.
     */
    public void setText(BitmapFont font, CharSequence text) {}
}
