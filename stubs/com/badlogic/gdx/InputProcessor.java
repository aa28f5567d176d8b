// Stand-in for the libGDX engine (InputProcessor; n = keyDown, p = keyUp), written from the game's calls.
package com.badlogic.gdx;

public interface InputProcessor {
    /**
     * libGDX leaves these abstract, without defaults.
     */
    default boolean touchDown(int x, int y, int pointer, int button) { return false; }

    default boolean touchUp(int x, int y, int pointer, int button) { return false; }

    default boolean touchDragged(int x, int y, int pointer) { return false; }

    default boolean mouseMoved(int x, int y) { return false; }

    default boolean keyTyped(char c) { return false; }

    default boolean scrolled(float dx, float dy) { return false; }

    default boolean keyDown(int keycode) { return false; }

    default boolean keyUp(int keycode) { return false; }
}
