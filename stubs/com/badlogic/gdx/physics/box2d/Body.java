// Stand-in for the libGDX engine (Box2D Body), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

public class Body {
    public long a;
    public float[] b = new float[2];
    public World c;
    public Array<Fixture> d = new Array<>();
    public Array<Object> e = new Array<>();
    public Vector2 h = new Vector2();
    final Vector2 pos = new Vector2(), vel = new Vector2();

    Body(World w) { c = w; }

    org.jbox2d.dynamics.Body j(long x) { return c.body(x); }

    public Vector2 a() { Vec2 v = j(a).getLinearVelocity(); vel.x = v.x; vel.y = v.y; return vel; }

    public float b() { return j(a).getMass(); }

    public Vector2 c() { Vec2 v = j(a).getPosition(); pos.x = v.x; pos.y = v.y; return pos; }

    public void d(float x, float y, float angle) { jniSetTransform(a, x, y, angle); }

    public long jniCreateFixture(long x, long shape, float friction, float restitution, float density, boolean sensor,
            short cat, short mask, short group) {
        FixtureDef d = new FixtureDef();
        d.shape = Shape.R.get(shape);
        d.friction = friction;
        d.restitution = restitution;
        d.density = density;
        d.isSensor = sensor;
        d.filter.categoryBits = cat;
        d.filter.maskBits = mask;
        d.filter.groupIndex = group;
        org.jbox2d.dynamics.Fixture f = j(x).createFixture(d);
        long n = c.put(f);
        f.setUserData(n);
        return n;
    }

    public void jniSetLinearVelocity(long x, float vx, float vy) { j(x).setLinearVelocity(new Vec2(vx, vy)); }

    public float jniGetAngle(long x) { return j(x).getAngle(); }

    public void jniSetGravityScale(long x, float s) { j(x).setGravityScale(s); }

    public void jniSetFixedRotation(long x, boolean f) { j(x).setFixedRotation(f); }

    public void jniSetLinearDamping(long x, float v) { j(x).setLinearDamping(v); }

    public void jniSetAngularDamping(long x, float v) { j(x).setAngularDamping(v); }

    public void jniSetBullet(long x, boolean f) { j(x).setBullet(f); }

    public void jniSetAngularVelocity(long x, float v) { j(x).setAngularVelocity(v); }

    public void jniSetTransform(long x, float px, float py, float angle) { j(x).setTransform(new Vec2(px, py), angle); }

    public void jniGetLocalPoint(long x, float wx, float wy, float[] out) {
        Vec2 v = j(x).getLocalPoint(new Vec2(wx, wy));
        out[0] = v.x;
        out[1] = v.y;
    }
}
