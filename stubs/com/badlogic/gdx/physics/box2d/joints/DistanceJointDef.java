// Stand-in for the libGDX engine (Box2D DistanceJointDef), written from the game's calls.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;

public class DistanceJointDef extends com.badlogic.gdx.physics.box2d.JointDef {
    public Vector2 localAnchorA = new Vector2(), localAnchorB = new Vector2();
    /**
     * length defaults to 0 here; libGDX starts it at 1.
     */
    public float length;
}
