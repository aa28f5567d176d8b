package core;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

/** The engine's holders as the game's screens reach them; MainGame fills it when it starts. */
public class GameContext {
    public static com.badlogic.gdx.Application game;
    public static com.badlogic.gdx.Graphics graphics;
    public static com.badlogic.gdx.Input input;
    public static com.badlogic.gdx.Files files;

    public static RunnableAction run(Runnable runnable) {
        return a.a.a.a.a_2.p(runnable);
    }
}
