// Stand-in for the libGDX engine (NinePatch), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
    public final TextureRegion region;

    public NinePatch(TextureRegion region) { this.region = region; }
}
