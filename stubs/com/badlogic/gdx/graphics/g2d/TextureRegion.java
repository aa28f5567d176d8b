// Stand-in for the libGDX engine (TextureRegion), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public Texture texture;
    public int x, y, regionWidth, regionHeight;

    public TextureRegion(Texture t, int x, int y, int w, int h) { texture = t; this.x = x; this.y = y; regionWidth = w; regionHeight = h; }

    public TextureRegion(TextureRegion r) { this(r.texture, r.x, r.y, r.regionWidth, r.regionHeight); }

    public int getRegionX() { return x; }

    public int getRegionY() { return y; }
}
