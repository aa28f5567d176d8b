// Stand-in for the libGDX engine (scene2d InputListener), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return false; }

    /**
     * Coordinates, pointer and button are always 0 here; libGDX passes the real ones.
     */
    @Override public boolean handle(Event e) { return e instanceof InputEvent && e.type.equals("touchDown") && touchDown((InputEvent) e, 0, 0, 0, 0); }
}
