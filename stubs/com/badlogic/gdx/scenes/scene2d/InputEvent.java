// Stand-in for the libGDX engine (scene2d InputEvent), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

/** Type "touchDown" or "touchUp"; fire it on an actor to press it. */
public class InputEvent extends Event {
    public InputEvent(String type) { super(type); }
}
