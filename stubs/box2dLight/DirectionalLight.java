// Stand-in for box2dLights (DirectionalLight), a rendering no-op written from the game's calls.
package box2dLight;

public class DirectionalLight extends Light {
    /**
     * Color and direction are ignored, unlike box2dLights, which stores both.
     */
    public DirectionalLight(RayHandler r, int rays, com.badlogic.gdx.graphics.Color c, float dir) {
        rayHandler = r;
        vertexNum = rays;
        r.lightList.add(this);
    }
}
