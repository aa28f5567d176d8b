// Stand-in for the libGDX engine (scene2d NinePatchDrawable), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class NinePatchDrawable extends Drawable {
    public NinePatchDrawable(com.badlogic.gdx.graphics.g2d.NinePatch patch) { super(patch); }
}
