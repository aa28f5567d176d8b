// Stand-in for the libGDX engine (Box2D Shape), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import java.util.HashMap;

public abstract class Shape {
    static final HashMap<Long, org.jbox2d.collision.shapes.Shape> natives = new HashMap<>();
    /**
     * Keys come from World's shared counter, not from native pointers as in libGDX.
     */
    public long addr = ++World.lastAddress;

    Shape(org.jbox2d.collision.shapes.Shape s) { natives.put(addr, s); }

    public void jniSetRadius(long x, float r) { natives.get(x).m_radius = r; }

    public void jniDispose(long x) { natives.remove(x); }
}
