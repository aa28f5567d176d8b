// Stand-in for the libGDX engine (scene2d Actions.run), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.actions;

public class Actions {
    public static RunnableAction run(Runnable runnable) {
        return new RunnableAction(runnable);
    }
}
