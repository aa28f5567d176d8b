// Stand-in for the libGDX engine (NinePatch, obfuscated name), written from the game's calls.
package c.c.a.q.p;

public class d_2 {
    public final b0 region;

    public d_2(b0 region) { this.region = region; }
}
