// Stand-in for the libGDX engine (scene2d TextureRegionDrawable), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class TextureRegionDrawable extends c.c.a.v.a.l.m {
    public TextureRegionDrawable(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }
}
