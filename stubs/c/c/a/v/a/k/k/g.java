// Stand-in for the libGDX engine (scene2d Value.Fixed, second spelling), written from the game's calls.
package c.c.a.v.a.k.k;

public class g {
    public static c.c.a.v.a.k.g b(float v) { return new c.c.a.v.a.k.g(v); }
}
