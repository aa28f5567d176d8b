// Stand-in for the libGDX engine (Pixmap; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Pixmap {
    public int width, height;

    public Pixmap(int w, int h, Format format) { width = w; height = h; }

    public void setColor(Color c) {}

    public void fillRectangle(int x, int y, int w, int h) {}

    public void dispose() {}

    public enum Format { RGBA8888 }
}
