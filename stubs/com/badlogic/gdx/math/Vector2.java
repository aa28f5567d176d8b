// Stand-in for the libGDX engine (Vector2; c.c.a.s.k extends it), written from the game's calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public float a, b;

    public Vector2() {}

    public Vector2(float x, float y) { a = x; b = y; }

    public Vector2 b(float s) { a *= s; b *= s; return this; }
}
