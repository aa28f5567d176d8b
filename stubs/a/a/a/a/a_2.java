// Stand-in for the libGDX engine (the Gdx statics plus Actions.run), written from the game's calls.
package a.a.a.a;

public class a_2 {
    public static com.badlogic.gdx.Application c_4;
    public static c.c.a.o.a.m d;
    public static c.c.a.o.a.x f_3;
    public static com.badlogic.gdx.Files g;
    public static com.badlogic.gdx.Net h_2;

    public static com.badlogic.gdx.scenes.scene2d.actions.RunnableAction p(Runnable r) {
        return new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction(r);
    }
}
