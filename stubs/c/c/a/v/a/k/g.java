// Stand-in for the libGDX engine (scene2d Value.Fixed), written from the game's calls.
package c.c.a.v.a.k;

public class g {
    public final float value;
    public g(float v) { value = v; }
    public static g b(float v) { return new g(v); }
}
