// Stand-in for the libGDX engine (scene2d EventListener), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    boolean handle(Event event);
}
