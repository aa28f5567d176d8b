// Stand-in for the libGDX engine (scene2d RunnableAction), written from the game's calls.
package c.c.a.v.a.j;

public class d_2 {
    public final Runnable runnable;
    public d_2(Runnable r) { runnable = r; }
    public void e() { runnable.run(); }
}
