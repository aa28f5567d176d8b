// Stand-in for the libGDX engine (Color), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color i = new Color(1, 1, 1, 1), e = new Color(0, 0, 0, 1);
    public float a, b, c_4, d;

    public Color() {}

    public Color(float r, float g, float bl, float al) { a = r; b = g; c_4 = bl; d = al; }

    public Color b() { a = cl(a); b = cl(b); c_4 = cl(c_4); d = cl(d); return this; }

    static float cl(float v) { return Math.max(0, Math.min(1, v)); }

    public Color g(Color c) { a = c.a; b = c.b; c_4 = c.c_4; d = c.d; return this; }

    public float h() { return i(a, b, c_4, d); }

    public static float i(float r, float g, float b, float a) {
        return Float.intBitsToFloat(((int) (255 * a) << 24 | (int) (255 * b) << 16 | (int) (255 * g) << 8 | (int) (255 * r)) & 0xfeffffff);
    }
}
