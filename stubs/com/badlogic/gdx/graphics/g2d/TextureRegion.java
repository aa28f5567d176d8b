// Stand-in for the libGDX engine (TextureRegion), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends c.c.a.q.p.b0 {
    public TextureRegion(Texture t, int x, int y, int w, int h) { super(t, x, y, w, h); }
}
