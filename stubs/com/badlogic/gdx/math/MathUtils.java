// Stand-in for the libGDX engine (MathUtils), written from the game's calls.
package com.badlogic.gdx.math;

public class MathUtils {
    public static java.util.Random random = new java.util.Random();

    public static int random(int start, int end) { return start + random.nextInt(end - start + 1); }

    /**
     * This is exact, unlike libGDX, which reads a lookup table and so gives coarser results.
     */
    public static float sinDeg(float deg) { return (float) Math.sin(Math.toRadians(deg)); }

    public static float cosDeg(float deg) { return (float) Math.cos(Math.toRadians(deg)); }

    public static int floor(float v) { return (int) Math.floor(v); }
}
