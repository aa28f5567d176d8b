// Stand-in for the libGDX engine (scene2d Drawable), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.utils;

public class Drawable {
    public final Object source; // the region (an AtlasRegion for atlas art), texture or nine-patch
    public Drawable(Object source) { this.source = source; }
}
