// Stand-in for the libGDX engine (Mesh; GL is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Disposable;

public class Mesh implements Disposable {
    public final Data vertices = new Data(), indices = new Data();

    public Mesh(VertexDataType type, boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {}

    public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {}

    /**
     * Both render overloads draw nothing here; libGDX binds the mesh to the shader and issues a GL
     * draw.
     */
    public void render(ShaderProgram shader, int primitive) {}

    public void render(ShaderProgram shader, int primitive, int offset, int count) {}

    public void dispose() {}

    public static class Data {
        public void setVertices(float[] v, int offset, int count) {}

        public void setIndices(short[] v, int offset, int count) {}
    }

    public enum VertexDataType { VertexArray }
}
