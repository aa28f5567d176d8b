// Stand-in for the libGDX engine (scene2d TextureRegionDrawable), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends Drawable {
    public TextureRegionDrawable(TextureRegion region) { super(region); }
}
