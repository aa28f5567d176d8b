// Stand-in for the libGDX engine (scene2d Value: a fixed size), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Value {
    public static class Fixed extends Value {
        public final float value;

        public Fixed(float value) { this.value = value; }

        public static Fixed valueOf(float value) { return new Fixed(value); }
    }
}
