// Stand-in for the libGDX engine (scene2d Cell), written from the game's calls; no layout.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    public static Integer onei = 1, centeri = 1;
    public Integer align, expandX;

    public Cell colspan(int colspan) { return this; }
    public Cell height(float h) { return this; }
    public Cell width(float w) { return this; }
    public Cell left() { return this; }
    public Cell right() { return this; }
    public Cell expandX() { return this; }
    public Cell padTop(float pad) { return this; }
    public Cell padBottom(float pad) { return this; }
    public Cell padLeft(float pad) { return this; }
    public Cell padRight(float pad) { return this; }
}
