// Stand-in for the libGDX engine (Box2D MouseJoint), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

public class MouseJoint extends com.badlogic.gdx.physics.box2d.Joint {
    public void jniSetTarget(long x, float tx, float ty) {
        ((org.jbox2d.dynamics.joints.MouseJoint) joint).setTarget(new org.jbox2d.common.Vec2(tx, ty));
    }
}
