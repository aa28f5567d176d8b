// Stand-in for the libGDX engine (scene2d RunnableAction), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction {
    public final Runnable runnable;

    public RunnableAction(Runnable r) { runnable = r; }

    public void run() { runnable.run(); }
}
