// Stand-in for the libGDX engine (Viewport, stretching the world over the whole screen), written from the game's calls.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Viewport {
    public final float worldWidth, worldHeight;
    public final Camera camera;
    public int d, e, f, g;

    public Viewport(float worldWidth, float worldHeight, Camera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
        f = (int) worldWidth;
        g = (int) worldHeight;
    }

    public void d(int w, int h, boolean centerCamera) { d = 0; e = 0; f = w; g = h; }

    public Vector2 b(Vector2 v) {
        v.a = v.a * worldWidth / f;
        v.b = (g - v.b) * worldHeight / g;
        return v;
    }

    public Vector3 c(Vector3 v) { b(v); return v; }
}
