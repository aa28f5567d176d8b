// Stand-in for the libGDX engine (Screen: V show, Y pause, l resume, e hide), written from the game's calls.
package com.badlogic.gdx;

public interface Screen {
    void V();

    void Y();

    void l();

    void e();

    default void show() { V(); }

    default void render(float delta) {}

    default void resize(int width, int height) {}
}
