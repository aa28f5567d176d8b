// Stand-in for the libGDX engine (Box2D JointDef), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class JointDef {
    public Body bodyA, bodyB;
    public boolean collideConnected;
}
