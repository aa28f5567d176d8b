// Stand-in for the libGDX engine (ShaderProgram; GL is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

/**
 * getAttributeLocation always gives 0 here; libGDX gives the real location, or -1 for an unknown
 * name.
 */
public class ShaderProgram {
    public static boolean pedantic;

    public ShaderProgram(String vertex, String fragment) {}

    public int getAttributeLocation(String name) { return 0; }

    public void bind() {}

    public void setUniformMatrix(String name, Matrix4 m) {}

    public void setUniformi(String name, int v) {}

    public void checkManaged() {}

    public int fetchUniformLocation(String name) { return 0; }
}
