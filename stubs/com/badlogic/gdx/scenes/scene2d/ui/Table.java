// Stand-in for the libGDX engine (scene2d Table), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends c.c.a.v.a.k.j {
    public Table(c.c.a.q.p.b0 skin) { super(skin); }
}
