// Stand-in for the libGDX engine (VertexAttribute), written from the game's calls.
package com.badlogic.gdx.graphics;

public class VertexAttribute {
    public VertexAttribute(int usage, int components, String alias, int unit) {}
}
