// Stand-in for the libGDX engine (scene2d Image), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends Actor {
    public Drawable drawable;

    // src: a texture region (atlas findRegion result) or a texture
    public Image(Object src) { drawable = new Drawable(src); }

    public void setDrawable(Drawable d) { drawable = d; }
}
