// Stand-in for box2dLights (LightMap), a rendering no-op written from the game's calls.
package box2dLight;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;

public class LightMap {
    public ShaderProgram shadowShader, withoutShadowShader, blurShader, diffuseShader, shader;
    /**
     * Both fields are one shared 1x1 buffer here; box2dLights makes two separate frame buffers
     * sized from its arguments.
     */
    public FrameBuffer frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, 1, 1, false), pingPongBuffer = frameBuffer;
    public Mesh lightMapMesh = new Mesh(true, 4, 0);
    public RayHandler rayHandler;
    public boolean needed;

    LightMap(RayHandler r) { rayHandler = r; shadowShader = withoutShadowShader = blurShader = diffuseShader = r.lightShader; }
}
