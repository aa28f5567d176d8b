// Stand-in for the libGDX engine (scene2d Window), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends Table {
    public final String title;
    public final WindowStyle style;
    public Window(String title, WindowStyle style) { super(null); this.title = title; this.style = style; }

    public static class WindowStyle {
        public Drawable background;
        public BitmapFont titleFont;
    }
}
