// Stand-in for the libGDX engine (scene2d EventListener), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener extends c.c.a.v.a.d_2 {
    boolean handle(Event event);
    default boolean a(c.c.a.v.a.c_2 e) { return handle((Event) e); }
}
