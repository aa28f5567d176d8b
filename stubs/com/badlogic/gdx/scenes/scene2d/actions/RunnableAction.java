// Stand-in for the libGDX engine (scene2d RunnableAction), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction extends c.c.a.v.a.j.d_2 {
    public RunnableAction(Runnable r) { super(r); }
}
