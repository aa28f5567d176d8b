// Stand-in for the libGDX engine (scene2d ScrollPane), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import c.c.a.v.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends Group {
    public boolean n0, o0, w_2;
    public final b_2 widget;

    public ScrollPane(b_2 widget) { this.widget = widget; L(widget); }
    public ScrollPane(b_2 widget, ScrollPaneStyle style) { this(widget); }
    public void c0(boolean b) { }

    public static class ScrollPaneStyle {
        public Drawable vScrollKnob;
    }
}
