// Stand-in for the libGDX engine (Camera), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Camera {
    public com.badlogic.gdx.math.Matrix4 combined = new com.badlogic.gdx.math.Matrix4();
}
