// Stand-in for the libGDX engine (scene2d Stage), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage implements InputProcessor {
    public Viewport viewport;
    public final Group root = new Group();

    public void act() { }
    public void draw() { }
}
