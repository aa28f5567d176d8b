// Stand-in for the libGDX engine (SpriteBatch; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class SpriteBatch extends Batch {
    public void begin() {}

    public void end() {}

    public void draw(TextureRegion region, float x, float y) {}

    public void draw(Texture t, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot,
            int srcX, int srcY, int srcW, int srcH, boolean flipX, boolean flipY) {}

    public void draw(Texture t, float x, float y) {}

    public void draw(Texture t, float x, float y, float w, float h) {}
}
