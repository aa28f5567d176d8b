// Stand-in for the libGDX engine (Batch; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

public class Batch {
    public void draw(TextureRegion region, float x, float y, float w, float h) {}
}
