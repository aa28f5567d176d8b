// Stand-in for the libGDX engine (scene2d Label), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    private String text;

    /**
     * Ignores the style, and setAlignment and setFontScale are no-ops, unlike libGDX.
     */
    public Label(CharSequence text, LabelStyle style) { setText(text); }
    public void setText(CharSequence t) { text = String.valueOf(t); }
    public String getText() { return text; }
    public void setAlignment(int align) { }
    public void setFontScale(float scale) { }

    public static class LabelStyle {
        public LabelStyle(BitmapFont font, Color color) { }
    }
}
