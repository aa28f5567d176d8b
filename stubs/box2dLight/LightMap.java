// Stand-in for box2dLights (LightMap), a rendering no-op written from the game's calls.
package box2dLight;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;

public class LightMap {
    public ShaderProgram a_5, f, g, h_2, j;
    public FrameBuffer b = new FrameBuffer(Pixmap.Format.RGBA8888, 1, 1, false), d = b;
    public Mesh c_4 = new Mesh(true, 4, 0);
    public RayHandler e;
    public boolean i;

    LightMap(RayHandler r) { e = r; a_5 = f = g = h_2 = r.i; }
}
