// Stand-in for the libGDX engine (scene2d Cell), written from the game's calls; no layout.
package c.c.a.v.a.k;

public class b_2 {
    public static Integer M = 1, N = 1;
    public Integer q, r;

    public b_2 b(int colspan) { return this; }
    public b_2 d(float h) { return this; }
    public b_2 o(float w) { return this; }
    public b_2 e() { return this; }
    public b_2 k() { return this; }
    public b_2 n() { return this; }
    public b_2 j(float pad) { return this; }
    public b_2 g(float pad) { return this; }
    public b_2 h(float pad) { return this; }
    public b_2 i(float pad) { return this; }
}
