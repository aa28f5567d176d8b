// Stand-in for box2dLights (RayHandler), a rendering no-op written from the game's calls.
package box2dLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;

public class RayHandler {
    public static boolean gammaCorrection, isDiffuse;
    /**
     * All three share one object whose apply does nothing; box2dLights keeps three with different
     * GL blend factors.
     */
    public BlendFunc diffuseBlendFunc = new BlendFunc(), shadowBlendFunc = diffuseBlendFunc, simpleBlendFunc = diffuseBlendFunc;
    public Matrix4 combined = new Matrix4();
    public Color ambientLight = new Color();
    public Array<Light> lightList = new Array<>();
    public ShaderProgram lightShader = new ShaderProgram("", ""), customLightShader, shader;
    public LightMap lightMap = new LightMap(this);
    public boolean shadows, blur, customViewport, useLightMap, needed;
    public int blurNum, viewportX, viewportY, viewportWidth, viewportHeight, lightRenderedLastFrame;
    public float x1, x2, y1, y2;
    public Array<Object> shapes = new Array<>();
    public com.badlogic.gdx.physics.box2d.World world;

    public RayHandler(com.badlogic.gdx.physics.box2d.World world) { this.world = world; }

    public void setAmbientLight(float r, float g, float b, float a) { ambientLight = new Color(r, g, b, a); }

    public static class BlendFunc {
        public void apply() {}
    }
}
