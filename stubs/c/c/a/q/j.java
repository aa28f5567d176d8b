// Stand-in for the libGDX engine (Texture, obfuscated name; size from the PNG header, no GL), written from the game's calls.
package c.c.a.q;

public class j {
    public int width, height;

    public j(com.badlogic.gdx.files.FileHandle file) {
        java.nio.ByteBuffer png = java.nio.ByteBuffer.wrap(file.readBytes());
        width = png.getInt(16);
        height = png.getInt(20);
    }

    public j(h pixmap) { width = pixmap.width; height = pixmap.height; }

    public void i(a_2 min, a_2 mag) {}

    public int w() { return width; }

    public int u() { return height; }

    public void l() {}

    public enum a_2 { Nearest, Linear }
}
