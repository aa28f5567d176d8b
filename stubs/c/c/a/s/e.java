// Stand-in for the libGDX engine (MathUtils, obfuscated name), written from the game's calls.
package c.c.a.s;

public class e {
    public static java.util.Random a = new java.util.Random();

    public static int h(int start, int end) { return start + a.nextInt(end - start + 1); }

    public static float b(float deg) { return (float) Math.sin(Math.toRadians(deg)); }

    public static float j(float deg) { return (float) Math.cos(Math.toRadians(deg)); }

    public static int c(float v) { return (int) Math.floor(v); }
}
