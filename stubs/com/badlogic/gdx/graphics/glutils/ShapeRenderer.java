// Stand-in for the libGDX engine (ShapeRenderer; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public final Color color = new Color(1, 1, 1, 1);

    public void begin(ShapeType type) {}

    public void rect(float x, float y, float w, float h) {}

    public void end() {}

    public enum ShapeType { Filled }
}
