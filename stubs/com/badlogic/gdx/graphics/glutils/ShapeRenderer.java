// Stand-in for the libGDX engine (ShapeRenderer; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public final Color f = new Color(1, 1, 1, 1);

    public void d(ShapeType type) {}

    public void o(float x, float y, float w, float h) {}

    public void i() {}

    public enum ShapeType { Filled }
}
