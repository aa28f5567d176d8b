// Stand-in for the libGDX engine (NinePatch), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch extends c.c.a.q.p.d_2 {
    public NinePatch(c.c.a.q.p.b0 region) { super(region); }
}
