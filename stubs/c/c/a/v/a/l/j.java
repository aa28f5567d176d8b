// Stand-in for the libGDX engine (scene2d NinePatchDrawable), written from the game's calls.
package c.c.a.v.a.l;

public class j extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
    public j(Object ninePatch) { super(ninePatch); }
}
