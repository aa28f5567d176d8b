// Stand-in for the libGDX engine (scene2d Event), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public class Event extends c.c.a.v.a.c_2 {
    public Event(String type) { super(type); }
}
