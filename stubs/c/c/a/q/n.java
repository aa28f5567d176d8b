// Stand-in for the libGDX engine (VertexAttribute), written from the game's calls.
package c.c.a.q;

public class n {
    public n(int usage, int components, String alias, int unit) {}
}
