// Stand-in for the libGDX engine (scene2d Dialog), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Dialog extends c.c.a.v.a.k.c_2 {
    public Dialog(String title, Window.WindowStyle style) { super(title, style); }
}
