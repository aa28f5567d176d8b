// Stand-in for the libGDX engine (Box2D QueryCallback, obfuscated name), written from the game's calls.
package c.c.a.u.a;

public interface f {
    boolean a(com.badlogic.gdx.physics.box2d.Fixture fixture);
}
