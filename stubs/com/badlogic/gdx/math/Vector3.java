// Stand-in for the libGDX engine (Vector3; x, y shared with Vector2 so a Vector3 fits a Vector2), written from the game's calls.
package com.badlogic.gdx.math;

public class Vector3 extends Vector2 {
    public float z;

    public Vector3 set(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
}
