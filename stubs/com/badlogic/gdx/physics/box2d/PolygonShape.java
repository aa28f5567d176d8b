// Stand-in for the libGDX engine (Box2D PolygonShape), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class PolygonShape extends Shape {
    public PolygonShape() { super(new org.jbox2d.collision.shapes.PolygonShape()); }

    public void jniSetAsBox(long x, float hx, float hy) { ((org.jbox2d.collision.shapes.PolygonShape) natives.get(x)).setAsBox(hx, hy); }
}
