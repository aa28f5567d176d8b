// Stand-in for the libGDX engine (scene2d Group), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class Group extends Actor {
    public final ArrayList<Actor> children = new ArrayList<>();

    public void addActor(Actor a) { a.remove(); a.parent = this; children.add(a); }
    public boolean removeActor(Actor a) { a.parent = null; return children.remove(a); }
    public void clearChildren() { for (Actor a : children) a.parent = null; children.clear(); }
}
