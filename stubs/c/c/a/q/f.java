// Stand-in for the libGDX engine (Mesh; GL is a no-op), written from the game's calls.
package c.c.a.q;

public class f implements c.c.a.w.e {
    public final Data a_5 = new Data(), b = new Data();

    public f(a_2 type, boolean isStatic, int maxVertices, int maxIndices, n... attributes) {}

    public f(boolean isStatic, int maxVertices, int maxIndices, n... attributes) {}

    public void o(c.c.a.q.r.q shader, int primitive) {}

    public void p(c.c.a.q.r.q shader, int primitive, int offset, int count) {}

    public void m() {}

    public static class Data {
        public void f(float[] v, int offset, int count) {}

        public void s(short[] v, int offset, int count) {}
    }

    public enum a_2 { VertexArray }
}
