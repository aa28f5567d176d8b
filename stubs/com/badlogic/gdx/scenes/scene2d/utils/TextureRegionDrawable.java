// Stand-in for the libGDX engine (scene2d TextureRegionDrawable), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class TextureRegionDrawable extends Drawable {
    public TextureRegionDrawable(c.c.a.q.p.b0 region) { super(region); }
}
