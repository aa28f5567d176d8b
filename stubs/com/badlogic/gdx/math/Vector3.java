// Stand-in for the libGDX engine (Vector3; x, y shared with Vector2 so c.c.a.s.l fits a Vector2), written from the game's calls.
package com.badlogic.gdx.math;

public class Vector3 extends Vector2 {
    public float c_4;

    public Vector3 g(float x, float y, float z) { a = x; b = y; c_4 = z; return this; }
}
