// Stand-in for the libGDX engine (ShaderProgram; GL is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShaderProgram extends c.c.a.q.r.q {
    public static boolean s;

    public ShaderProgram(String vertex, String fragment) {}

    public int p(String name) { return 0; }

    public void l() {}

    public void z(String name, Matrix4 m) {}

    public void A(String name, int v) {}

    public void d() {}

    public int q(String name) { return 0; }
}
