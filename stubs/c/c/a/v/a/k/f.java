// Stand-in for the libGDX engine (scene2d Image), written from the game's calls.
package c.c.a.v.a.k;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class f extends Actor {
    public Drawable drawable;
    // src: a texture region (atlas d() result) or a texture
    public f(Object src) { drawable = new Drawable(src); }
    public void N(Drawable d) { drawable = d; }
}
