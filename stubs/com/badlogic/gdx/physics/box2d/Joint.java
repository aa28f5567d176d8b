// Stand-in for the libGDX engine (Box2D Joint), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Joint {
    public long addr;
    public org.jbox2d.dynamics.joints.Joint joint;
}
