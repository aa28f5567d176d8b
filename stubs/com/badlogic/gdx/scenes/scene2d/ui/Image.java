// Stand-in for the libGDX engine (scene2d Image), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Image extends c.c.a.v.a.k.f {
    public Image(Object src) { super(src); }
}
