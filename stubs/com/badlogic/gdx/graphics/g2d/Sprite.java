// Stand-in for the libGDX engine (Sprite), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends c.c.a.q.p.k {
    public Sprite(c.c.a.q.p.b0 region) { super(region); }
}
