// Stand-in for the libGDX engine (scene2d Table), written from the game's calls.
package c.c.a.v.a.k;

import c.c.a.v.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class j extends Group {
    public boolean x, G;
    public int X;
    public g T, V;
    public Drawable bg;

    public j(c.c.a.q.p.b0 skin) { }

    public Cell a0(b_2 a) { L(a); return new Cell(); }
    public Cell Z() { return new Cell(); }
    public Cell s0() { return new Cell(); }
    public void t0(Drawable d) { bg = d; }
    public j u0() { return this; }
    public j o0() { return this; }
}
