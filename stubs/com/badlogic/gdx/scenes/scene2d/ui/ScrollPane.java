// Stand-in for the libGDX engine (scene2d ScrollPane), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends Group {
    public boolean disableX, disableY, needsLayout;
    public final Actor widget;

    public ScrollPane(Actor widget) { this.widget = widget; addActor(widget); }
    /**
     * The style is ignored here; libGDX applies it to the pane.
     */
    public ScrollPane(Actor widget, ScrollPaneStyle style) { this(widget); }
    public void c0(boolean b) { }

    public static class ScrollPaneStyle {
        public Drawable vScrollKnob;
    }
}
