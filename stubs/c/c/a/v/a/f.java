// Stand-in for the libGDX engine (scene2d InputEvent), written from the game's calls.
package c.c.a.v.a;

public class f extends com.badlogic.gdx.scenes.scene2d.Event {
    public f(String type) { super(type); }
}
