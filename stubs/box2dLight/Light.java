// Stand-in for box2dLights (Light), a rendering no-op written from the game's calls.
package box2dLight;

import com.badlogic.gdx.graphics.Mesh;

public class Light {
    public RayHandler b;
    public boolean c_4, d, e_3, f_3;
    public int i;
    public Mesh l = new Mesh(false, 0, 0), m = l;
    public c.c.a.u.a.c_2 s;

    public void d(float v) {}

    public void g() {}
}
