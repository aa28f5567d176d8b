// Stand-in for the libGDX engine (Pixmap), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Pixmap extends c.c.a.q.h {
    public Pixmap(int w, int h, Format format) { super(w, h, null); }

    public enum Format { RGBA8888 }
}
