// Stand-in for the libGDX engine (Application; E = getApplicationListener), written from the game's calls.
package com.badlogic.gdx;

public interface Application {
    /**
     * Returns Game here; libGDX declares ApplicationListener.
     */
    Game getApplicationListener();
}
