// Stand-in for the libGDX engine (Box2D MouseJointDef), written from the game's calls.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;

public class MouseJointDef extends com.badlogic.gdx.physics.box2d.JointDef {
    public Vector2 target = new Vector2();
    /**
     * These default to 0 here; libGDX starts frequencyHz at 5 and dampingRatio at 0.7.
     */
    public float maxForce, frequencyHz, dampingRatio;
}
