// Stand-in for the libGDX engine (Box2D Body), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

/**
 * Unlike libGDX, whose jni methods are native Box2D calls on native pointers, each jni method here
 * looks its long up in World's key map and calls jbox2d; jniCreateFixture returns a counter key
 * and also stores it as the jbox2d fixture's user data.
 */
public class Body {
    public long addr;
    public float[] tmp = new float[2];
    public World world;
    public Array<Fixture> fixtures = new Array<>();
    public Array<Object> joints = new Array<>();
    public Vector2 localPoint2 = new Vector2();
    final Vector2 pos = new Vector2(), vel = new Vector2();

    Body(World w) { world = w; }

    org.jbox2d.dynamics.Body body(long x) { return world.body(x); }

    public Vector2 getLinearVelocity() { Vec2 v = body(addr).getLinearVelocity(); vel.x = v.x; vel.y = v.y; return vel; }

    public float getMass() { return body(addr).getMass(); }

    public Vector2 getPosition() { Vec2 v = body(addr).getPosition(); pos.x = v.x; pos.y = v.y; return pos; }

    public void setTransform(float x, float y, float angle) { jniSetTransform(addr, x, y, angle); }

    public long jniCreateFixture(long x, long shape, float friction, float restitution, float density, boolean sensor,
            short cat, short mask, short group) {
        FixtureDef d = new FixtureDef();
        d.shape = Shape.natives.get(shape);
        d.friction = friction;
        d.restitution = restitution;
        d.density = density;
        d.isSensor = sensor;
        d.filter.categoryBits = cat;
        d.filter.maskBits = mask;
        d.filter.groupIndex = group;
        org.jbox2d.dynamics.Fixture f = body(x).createFixture(d);
        long n = world.put(f);
        f.setUserData(n);
        return n;
    }

    public void jniSetLinearVelocity(long x, float vx, float vy) { body(x).setLinearVelocity(new Vec2(vx, vy)); }

    public float jniGetAngle(long x) { return body(x).getAngle(); }

    public void jniSetGravityScale(long x, float s) { body(x).setGravityScale(s); }

    public void jniSetFixedRotation(long x, boolean f) { body(x).setFixedRotation(f); }

    public void jniSetLinearDamping(long x, float v) { body(x).setLinearDamping(v); }

    public void jniSetAngularDamping(long x, float v) { body(x).setAngularDamping(v); }

    public void jniSetBullet(long x, boolean f) { body(x).setBullet(f); }

    public void jniSetAngularVelocity(long x, float v) { body(x).setAngularVelocity(v); }

    public void jniSetTransform(long x, float px, float py, float angle) { body(x).setTransform(new Vec2(px, py), angle); }

    public void jniGetLocalPoint(long x, float wx, float wy, float[] out) {
        Vec2 v = body(x).getLocalPoint(new Vec2(wx, wy));
        out[0] = v.x;
        out[1] = v.y;
    }
}
