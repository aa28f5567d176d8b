// Stand-in for the ads SDK (shared registry of the rewarded ad), written from the game's calls.
package c.e.b.a.j;

public class u70 {
    public static final Object c = new Object();
    public static u70 b;
    public y3 a;
}
