// Stand-in for the libGDX engine (Matrix4), written from the game's calls.
package com.badlogic.gdx.math;

public class Matrix4 {
    public float[] a = new float[16];

    public Matrix4() { a[0] = a[5] = a[10] = a[15] = 1; }

    public Matrix4(Matrix4 m) { System.arraycopy(m.a, 0, a, 0, 16); }

    public Matrix4 d(float s) { a[0] *= s; a[5] *= s; a[10] *= s; return this; }
}
