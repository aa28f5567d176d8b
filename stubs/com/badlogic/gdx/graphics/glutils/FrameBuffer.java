// Stand-in for the libGDX engine (FrameBuffer; GL is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class FrameBuffer {
    final Texture texture;

    public FrameBuffer(Pixmap.Format format, int w, int h, boolean depth) { texture = new Texture(new Pixmap(w, h, format)); }

    public void begin() {}

    public void end() {}

    public void end(int x, int y, int w, int h) {}

    public Texture getColorBufferTexture() { return texture; }
}
