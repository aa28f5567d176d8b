// Stand-in for the libGDX engine (scene2d Group), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

import c.c.a.v.a.b_2;
import java.util.ArrayList;

public class Group extends Actor {
    public final ArrayList<b_2> children = new ArrayList<>();

    public void L(b_2 a) { a.remove(); a.parent = this; children.add(a); }
    public boolean q0(b_2 a) { a.parent = null; return children.remove(a); }
    public void r0() { for (b_2 a : children) a.parent = null; children.clear(); }
}
