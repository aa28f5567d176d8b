// Stand-in for the libGDX engine (Box2D Shape), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import java.util.HashMap;

public abstract class Shape {
    static final HashMap<Long, org.jbox2d.collision.shapes.Shape> R = new HashMap<>();
    public long a = ++World.n;

    Shape(org.jbox2d.collision.shapes.Shape s) { R.put(a, s); }

    public void jniSetRadius(long x, float r) { R.get(x).m_radius = r; }

    public void jniDispose(long x) { R.remove(x); }
}
