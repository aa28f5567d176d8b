// Stand-in for the libGDX engine (AndroidGraphics: width, height and the frame time), written from the game's calls.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics {
    public int width, height;
    public float deltaTime;
}
