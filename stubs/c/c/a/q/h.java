// Stand-in for the libGDX engine (Pixmap, obfuscated name; drawing is a no-op), written from the game's calls.
package c.c.a.q;

public class h {
    public int width, height;

    public h(int w, int hgt, b_2 format) { width = w; height = hgt; }

    public void z(com.badlogic.gdx.graphics.Color c) {}

    public void o(int x, int y, int w, int hgt) {}

    public void m() {}

    public enum b_2 { RGBA8888 }
}
