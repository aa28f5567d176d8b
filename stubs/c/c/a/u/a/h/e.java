// Stand-in for the libGDX engine (Box2D MouseJointDef, obfuscated name), written from the game's calls.
package c.c.a.u.a.h;

public class e extends com.badlogic.gdx.physics.box2d.JointDef {
    public c.c.a.s.k e = new c.c.a.s.k();
    public float f, g, h;
}
