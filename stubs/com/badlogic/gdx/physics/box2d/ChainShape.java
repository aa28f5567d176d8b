// Stand-in for the libGDX engine (Box2D ChainShape), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class ChainShape extends Shape {
    public ChainShape() { super(new org.jbox2d.collision.shapes.ChainShape()); }

    public void jniCreateChain(long x, float[] v, int off, int n) {
        Vec2[] p = new Vec2[n];
        for (int i = 0; i < n; i++) p[i] = new Vec2(v[off + 2 * i], v[off + 2 * i + 1]);
        ((org.jbox2d.collision.shapes.ChainShape) natives.get(x)).createChain(p, n);
    }
}
