// Stand-in for the libGDX engine (Color), written from the game's calls.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1), e = new Color(0, 0, 0, 1);
    public float r, g, b, a;

    public Color() {}

    /**
     * Values are kept as given here; libGDX's constructor clamps each to 0..1.
     */
    public Color(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; }

    public Color clamp() { r = cl(r); g = cl(g); b = cl(b); a = cl(a); return this; }

    static float cl(float v) { return Math.max(0, Math.min(1, v)); }

    public Color set(Color c) { r = c.r; g = c.g; b = c.b; a = c.a; return this; }

    public float toFloatBits() { return toFloatBits(r, g, b, a); }

    public static float toFloatBits(float r, float g, float b, float a) {
        return Float.intBitsToFloat(((int) (255 * a) << 24 | (int) (255 * b) << 16 | (int) (255 * g) << 8 | (int) (255 * r)) & 0xfeffffff);
    }
}
