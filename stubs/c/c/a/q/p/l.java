// Stand-in for the libGDX engine (Batch, obfuscated name; drawing is a no-op), written from the game's calls.
package c.c.a.q.p;

public class l {
    public void u(b0 region, float x, float y, float w, float h) {}
}
