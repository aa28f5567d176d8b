// Stand-in for the libGDX engine (Screen), written from the game's calls.
package com.badlogic.gdx;

public interface Screen {
    void show();

    default void render(float delta) {}

    default void resize(int width, int height) {}

    void pause();

    void resume();

    void hide();
}
