// Stand-in for the libGDX engine (Matrix4), written from the game's calls.
package com.badlogic.gdx.math;

public class Matrix4 {
    public float[] val = new float[16];

    public Matrix4() { val[0] = val[5] = val[10] = val[15] = 1; }

    public Matrix4(Matrix4 m) { System.arraycopy(m.val, 0, val, 0, 16); }

    public Matrix4 scl(float s) { val[0] *= s; val[5] *= s; val[10] *= s; return this; }
}
