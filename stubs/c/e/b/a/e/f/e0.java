// Stand-in for the ads SDK (error log), written from the game's calls.
package c.e.b.a.e.f;

public class e0 {
    public static void U0(String s, Throwable t) {}
}
