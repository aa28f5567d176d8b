// Stand-in for box2dLights (RayHandler), a rendering no-op written from the game's calls.
package box2dLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;

public class RayHandler {
    public static boolean B, C;
    public Blend a_5 = new Blend(), b = a_5, c_4 = a_5;
    public Matrix4 d = new Matrix4();
    public Color e = new Color();
    public Array<Light> f = new Array<>();
    public ShaderProgram i = new ShaderProgram("", ""), j, A;
    public LightMap h = new LightMap(this);
    public boolean k, l, n, y, z;
    public int m, o, p, q_2, r, s;
    public float t, u, v, w, left, right, top, bottom;
    public Array<Object> shapes = new Array<>();
    public com.badlogic.gdx.physics.box2d.World physicsWorld;

    public RayHandler(com.badlogic.gdx.physics.box2d.World world) { physicsWorld = world; }

    public void d(float r, float g, float b, float a) { e = new Color(r, g, b, a); }

    public static class Blend {
        public void a() {}
    }
}
