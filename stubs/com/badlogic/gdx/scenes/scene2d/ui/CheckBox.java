// Stand-in for the libGDX engine (scene2d CheckBox), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CheckBox extends Actor {
    public boolean isChecked, programmaticChangeEvents = true;

    public CheckBox(String text, CheckBoxStyle style) { }

    // setChecked; fires a "change" event when asked and the state changes
    public void setChecked(boolean checked, boolean fire) {
        if (isChecked == checked) return;
        isChecked = checked;
        if (fire) fire(new Event("change"));
    }

    // a touchUp (the end of a click) toggles the box before the listeners see it
    @Override public void fire(Event e) {
        if (e.type.equals("touchUp")) setChecked(!isChecked, true);
        super.fire(e);
    }

    public static class CheckBoxStyle {
        public Drawable checkboxOn, checkboxOff;
        public BitmapFont font;
    }
}
