// Stand-in for the libGDX engine (Viewport, stretching the world over the whole screen), written from the game's calls.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Viewport {
    public final float worldWidth, worldHeight;
    public final Camera camera;
    public int screenX, screenY, screenWidth, screenHeight;

    public Viewport(float worldWidth, float worldHeight, Camera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
        screenWidth = (int) worldWidth;
        screenHeight = (int) worldHeight;
    }

    public void update(int w, int h, boolean centerCamera) { screenX = 0; screenY = 0; screenWidth = w; screenHeight = h; }

    /**
     * Maps screen to world by plain scaling and a y flip, skipping the camera that libGDX's
     * unproject uses.
     */
    public Vector2 unproject(Vector2 v) {
        v.x = v.x * worldWidth / screenWidth;
        v.y = (screenHeight - v.y) * worldHeight / screenHeight;
        return v;
    }

    public Vector3 unproject(Vector3 v) { unproject((Vector2) v); return v; }
}
