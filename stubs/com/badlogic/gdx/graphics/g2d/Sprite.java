// Stand-in for the libGDX engine (Sprite; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
    public final Color color = new Color(1, 1, 1, 1);
    public float posX, posY, rotation;
    public boolean dirty;

    public Sprite(TextureRegion region) { super(region); }

    /**
     * Flip is ignored; libGDX flips the region.
     */
    public void flip(boolean flipX, boolean flipY) {}

    public float getHeight() { return regionHeight; }

    public float getWidth() { return regionWidth; }

    public void setPosition(float x, float y) { posX = x; posY = y; }

    public void setOriginCenter() {}

    public Color getColor() { return color; }

    public void setAlpha(float alpha) { color.a = alpha; }

    public void draw(Batch batch) {}
}
