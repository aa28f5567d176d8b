// Stand-in for the libGDX engine (Box2D MouseJointDef, obfuscated name), written from the game's calls.
package c.c.a.u.a.h;

import com.badlogic.gdx.math.Vector2;

public class e extends com.badlogic.gdx.physics.box2d.JointDef {
    public Vector2 e = new Vector2();
    public float f, g, h;
}
