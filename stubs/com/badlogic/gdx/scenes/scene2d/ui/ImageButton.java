// Stand-in for the libGDX engine (scene2d ImageButton), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ImageButton extends Actor {
    public final ImageButtonStyle style;

    public ImageButton(ImageButtonStyle style) { this.style = style; }
    public ImageButton(Drawable imageUp) { this(new ImageButtonStyle(null, null, null, imageUp, null, null)); }

    public static class ImageButtonStyle {
        public Drawable up, down, imageUp, imageDown;
        public ImageButtonStyle() { }
        /**
         * Drops checked and imageChecked, which libGDX's style stores.
         */
        public ImageButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable imageUp, Drawable imageDown, Drawable imageChecked) {
            this.up = up; this.down = down; this.imageUp = imageUp; this.imageDown = imageDown;
        }
    }
}
