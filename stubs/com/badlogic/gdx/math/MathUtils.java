// Stand-in for the libGDX engine (MathUtils), written from the game's calls.
package com.badlogic.gdx.math;

public class MathUtils extends c.c.a.s.e {
    public static int random(int start, int end) { return h(start, end); }
}
