// Stand-in for the libGDX engine (scene2d Actor), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Actor {
    public boolean visible = true;
    public float width, height;
    public final Color color = new Color(1, 1, 1, 1);
    public Group parent;
    public final ArrayList<EventListener> listeners = new ArrayList<>();

    public void addListener(EventListener listener) { listeners.add(listener); }

    public void setSize(float w, float h) { width = w; height = h; }

    /**
     * This is ignored; libGDX stores the position.
     */
    public void setPosition(float x, float y) { }

    public void y(float x, float y) { }

    public void draw(Batch batch, float alpha) { }

    public boolean remove() { return parent != null && parent.removeActor(this); }

    // Delivers the event to this actor's listeners, then to its parents'.
    public void fire(Event e) {
        for (EventListener x : new ArrayList<>(listeners)) x.handle(e);
        if (parent != null) parent.fire(e);
    }
}
