// Stand-in for the libGDX engine (scene2d TextureRegionDrawable), written from the game's calls.
package c.c.a.v.a.l;

public class m extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
    public m(c.c.a.q.p.b0 region) { super(region); }
}
