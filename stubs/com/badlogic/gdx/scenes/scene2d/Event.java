// Stand-in for the libGDX engine (scene2d Event), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    public final String type;

    public Event(String type) { this.type = type; }

    @Override public String toString() { return type; }
}
