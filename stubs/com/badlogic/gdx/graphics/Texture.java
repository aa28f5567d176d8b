// Stand-in for the libGDX engine (Texture; size from the PNG header, no GL), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Texture {
    public int width, height;

    public Texture(com.badlogic.gdx.files.FileHandle file) {
        java.nio.ByteBuffer png = java.nio.ByteBuffer.wrap(file.readBytes());
        // Reads PNG only; libGDX decodes JPEG too.
        width = png.getInt(16);
        height = png.getInt(20);
    }

    public Texture(Pixmap pixmap) { width = pixmap.width; height = pixmap.height; }

    public void setFilter(TextureFilter min, TextureFilter mag) {}

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void bind() {}

    public void bind(int unit) {}

    public enum TextureFilter { Nearest, Linear }
}
