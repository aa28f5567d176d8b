// Stand-in for the libGDX engine (scene2d CheckBox), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CheckBox extends Actor {
    public boolean o0, q0 = true;

    public CheckBox(String text, CheckBoxStyle style) { }

    // setChecked; fires a "change" event when asked and the state changes
    public void y0(boolean checked, boolean fire) {
        if (o0 == checked) return;
        o0 = checked;
        if (fire) fire(new Event("change"));
    }

    // a touchUp (the end of a click) toggles the box before the listeners see it
    @Override public void fire(c.c.a.v.a.c_2 e) {
        if (e.type.equals("touchUp")) y0(!o0, true);
        super.fire(e);
    }

    public static class CheckBoxStyle {
        public Drawable checkboxOn, checkboxOff;
        public BitmapFont font;
    }
}
