// Stand-in for the libGDX engine (Box2D DistanceJointDef, obfuscated name), written from the game's calls.
package c.c.a.u.a.h;

public class i extends com.badlogic.gdx.physics.box2d.JointDef {
    public c.c.a.s.k e = new c.c.a.s.k(), f = new c.c.a.s.k();
    public float g;
}
