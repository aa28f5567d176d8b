// Stand-in for the libGDX engine (Texture), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Texture extends c.c.a.q.j {
    public Texture(com.badlogic.gdx.files.FileHandle file) { super(file); }

    public Texture(c.c.a.q.h pixmap) { super(pixmap); }

    public void d(int unit) {}

    public void i(TextureFilter min, TextureFilter mag) {}

    public enum TextureFilter { Nearest, Linear }
}
