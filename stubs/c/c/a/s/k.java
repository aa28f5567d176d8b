// Stand-in for the libGDX engine (Vector2, obfuscated name), written from the game's calls.
package c.c.a.s;

public class k extends com.badlogic.gdx.math.Vector2 {
    public k() {}

    public k(float x, float y) { super(x, y); }
}
