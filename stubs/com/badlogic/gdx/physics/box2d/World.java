// Stand-in for the libGDX engine (Box2D World), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import c.c.a.u.a.h.e;
import c.c.a.u.a.h.i;
import com.badlogic.gdx.math.Vector2;
import java.util.HashMap;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import com.badlogic.gdx.utils.Pool;

public class World {
    static long n;
    public Pool<Body> a = new Pool<Body>() {
        protected Body newObject() { return new Body(World.this); }
    };
    public Pool<Fixture> b = new Pool<Fixture>() {
        protected Fixture newObject() { return new Fixture(); }
    };
    public long c_4 = ++n;
    public M<Body> d = new M<>();
    public M<Fixture> e = new M<>();
    public ContactListener h;
    public c.c.a.u.a.f i;
    public c.c.a.u.a.g p;
    final M<Object> r = new M<>();
    final org.jbox2d.dynamics.World w;

    public static class M<V> extends HashMap<Long, V> {
        public void d(long k, V v) { put(k, v); }
    }

    public World(Vector2 g, boolean sleep) {
        w = new org.jbox2d.dynamics.World(new Vec2(g.x, g.y));
        w.setAllowSleep(sleep);
        w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (h != null) h.beginContact(new Contact(e.get((Long) c.getFixtureA().getUserData()), e.get((Long) c.getFixtureB().getUserData())));
            }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {}
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {}
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {}
        });
    }

    long put(Object o) { r.put(++n, o); return n; }

    org.jbox2d.dynamics.Body body(long x) { return (org.jbox2d.dynamics.Body) r.get(x); }

    public long jniCreateBody(long addr, int type, float px, float py, float angle, float vx, float vy, float av,
            float ld, float ad, boolean sleep, boolean awake, boolean fixed, boolean bullet, boolean active, float gs) {
        BodyDef d = new BodyDef();
        d.type = BodyType.values()[type];
        d.position.set(px, py);
        d.angle = angle;
        d.linearVelocity.set(vx, vy);
        d.angularVelocity = av;
        d.linearDamping = ld;
        d.angularDamping = ad;
        d.allowSleep = sleep;
        d.awake = awake;
        d.fixedRotation = fixed;
        d.bullet = bullet;
        d.active = active;
        d.gravityScale = gs;
        return put(w.createBody(d));
    }

    public Joint d(JointDef def) {
        org.jbox2d.dynamics.joints.JointDef jd;
        Joint j;
        if (def instanceof e) {
            e m = (e) def;
            org.jbox2d.dynamics.joints.MouseJointDef x = new org.jbox2d.dynamics.joints.MouseJointDef();
            x.target.set(m.e.x, m.e.y);
            x.maxForce = m.f;
            x.frequencyHz = m.g;
            x.dampingRatio = m.h;
            jd = x;
            j = new com.badlogic.gdx.physics.box2d.joints.MouseJoint();
        } else {
            i m = (i) def;
            DistanceJointDef x = new DistanceJointDef();
            x.localAnchorA.set(m.e.x, m.e.y);
            x.localAnchorB.set(m.f.x, m.f.y);
            x.length = m.g;
            jd = x;
            j = new Joint();
        }
        jd.bodyA = body(def.b.a);
        jd.bodyB = body(def.c_4.a);
        jd.collideConnected = def.d;
        j.j = w.createJoint(jd);
        j.a = ++n;
        return j;
    }

    public void g(Joint j) {
        if (j != null && j.j != null) w.destroyJoint(j.j);
        if (j != null) j.j = null;
    }

    public void jniQueryAABB(long addr, float lx, float ly, float ux, float uy) {
        w.queryAABB(f -> i.a(e.get((Long) f.getUserData())), new AABB(new Vec2(lx, ly), new Vec2(ux, uy)));
    }

    public void jniStep(long addr, float dt, int vi, int pi) { w.step(dt, vi, pi); }

    public void jniClearForces(long addr) { w.clearForces(); }

    public void jniRayCast(long addr, float x1, float y1, float x2, float y2) {}
}
