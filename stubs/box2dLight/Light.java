// Stand-in for box2dLights (Light), a rendering no-op written from the game's calls.
package box2dLight;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.physics.box2d.Filter;

public class Light {
    public RayHandler rayHandler;
    public boolean soft, xray, staticLight, dirty;
    public int vertexNum;
    /**
     * Both share one mesh; box2dLights builds each.
     */
    public Mesh lightMesh = new Mesh(false, 0, 0), softShadowMesh = lightMesh;
    public Filter filterA;

    public void d(float v) {}

    public void update() {}
}
