// Stand-in for the libGDX engine (scene2d Actor), written from the game's calls.
package c.c.a.v.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;

public class b_2 {
    public boolean g_2 = true;
    public float k_2, l;
    public final Color o = new Color(1, 1, 1, 1);
    public Group parent;
    public final ArrayList<d_2> listeners = new ArrayList<>();

    public void m(d_2 listener) { listeners.add(listener); }
    public void H(float w, float h) { k_2 = w; l = h; }
    public void F(float x, float y) { }
    public void y(float x, float y) { }
    public void q(c.c.a.q.p.l batch, float alpha) { }

    public boolean remove() { return parent != null && parent.q0(this); }

    // Delivers the event to this actor's listeners, then to its parents'.
    public void fire(c_2 e) {
        for (d_2 x : new ArrayList<>(listeners)) x.a(e);
        if (parent != null) parent.fire(e);
    }
}
