// Stand-in for the libGDX engine (scene2d InputListener), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends c.c.a.v.a.g {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return false; }
    public boolean i(InputEvent event, float x, float y, int pointer, int button) { return touchDown(event, x, y, pointer, button); }
    @Override public boolean i(c.c.a.v.a.f e, float x, float y, int pointer, int button) { return e instanceof InputEvent && i((InputEvent) e, x, y, pointer, button); }
}
