// Stand-in for the libGDX engine (scene2d Table), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Table extends Group {
    public boolean fillParent, sizeInvalid;
    public int align;
    public Value padTop, padBottom;
    public Drawable bg;

    public Table(Skin skin) { }

    /**
     * Returned cells are unattached, so their layout calls do nothing, unlike libGDX.
     */
    public Cell add(Actor a) { addActor(a); return new Cell(); }
    public Cell add() { return new Cell(); }
    public Cell row() { return new Cell(); }
    public void setBackground(Drawable d) { bg = d; }
    public Table top() { return this; }
    public Table o0() { return this; }
}
