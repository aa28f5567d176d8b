// Stand-in for the libGDX engine (Box2D Fixture), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    public Body body;
    public long addr;
    public Object userData;
    public boolean dirtyFilter;

    public boolean jniTestPoint(long x, float px, float py) {
        return ((org.jbox2d.dynamics.Fixture) body.world.natives.get(x)).testPoint(new org.jbox2d.common.Vec2(px, py));
    }
}
