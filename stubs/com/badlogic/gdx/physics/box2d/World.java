// Stand-in for the libGDX engine (Box2D World), written from the game's calls; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.math.Vector2;
import java.util.HashMap;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import com.badlogic.gdx.utils.Pool;

public class World {
    static long lastAddress;
    public Pool<Body> freeBodies = new Pool<Body>() {
        protected Body newObject() { return new Body(World.this); }
    };
    public Pool<Fixture> freeFixtures = new Pool<Fixture>() {
        protected Fixture newObject() { return new Fixture(); }
    };
    public long addr = ++lastAddress;
    public LongMap<Body> bodies = new LongMap<>();
    public LongMap<Fixture> fixtures = new LongMap<>();
    public ContactListener contactListener;
    public QueryCallback queryCallback;
    public RayCastCallback rayCastCallback;
    final LongMap<Object> natives = new LongMap<>();
    final org.jbox2d.dynamics.World world;

    public static class LongMap<V> extends HashMap<Long, V> {
        public void put(long k, V v) { super.put(k, v); }
    }

    public World(Vector2 g, boolean sleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(g.x, g.y));
        world.setAllowSleep(sleep);
        // Only beginContact reaches the game's listener; libGDX also passes endContact, preSolve
        // and postSolve on, which this stub drops.
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (contactListener != null) contactListener.beginContact(new Contact(fixtures.get((Long) c.getFixtureA().getUserData()), fixtures.get((Long) c.getFixtureB().getUserData())));
            }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {}
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {}
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {}
        });
    }

    long put(Object o) { natives.put(++lastAddress, o); return lastAddress; }

    org.jbox2d.dynamics.Body body(long x) { return (org.jbox2d.dynamics.Body) natives.get(x); }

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
        return put(world.createBody(d));
    }

    /**
     * Handles only mouse and distance joint defs; any other def fails the cast to
     * DistanceJointDef, whereas libGDX builds every Box2D joint type.
     */
    public Joint createJoint(JointDef def) {
        org.jbox2d.dynamics.joints.JointDef jd;
        Joint j;
        if (def instanceof MouseJointDef) {
            MouseJointDef m = (MouseJointDef) def;
            org.jbox2d.dynamics.joints.MouseJointDef x = new org.jbox2d.dynamics.joints.MouseJointDef();
            x.target.set(m.target.x, m.target.y);
            x.maxForce = m.maxForce;
            x.frequencyHz = m.frequencyHz;
            x.dampingRatio = m.dampingRatio;
            jd = x;
            j = new com.badlogic.gdx.physics.box2d.joints.MouseJoint();
        } else {
            DistanceJointDef m = (DistanceJointDef) def;
            org.jbox2d.dynamics.joints.DistanceJointDef x = new org.jbox2d.dynamics.joints.DistanceJointDef();
            x.localAnchorA.set(m.localAnchorA.x, m.localAnchorA.y);
            x.localAnchorB.set(m.localAnchorB.x, m.localAnchorB.y);
            x.length = m.length;
            jd = x;
            j = new Joint();
        }
        jd.bodyA = body(def.bodyA.addr);
        jd.bodyB = body(def.bodyB.addr);
        jd.collideConnected = def.collideConnected;
        j.joint = world.createJoint(jd);
        j.addr = ++lastAddress;
        return j;
    }

    public void destroyJoint(Joint j) {
        if (j != null && j.joint != null) world.destroyJoint(j.joint);
        if (j != null) j.joint = null;
    }

    public void jniQueryAABB(long addr, float lx, float ly, float ux, float uy) {
        world.queryAABB(f -> queryCallback.reportFixture(fixtures.get((Long) f.getUserData())), new AABB(new Vec2(lx, ly), new Vec2(ux, uy)));
    }

    public void jniStep(long addr, float dt, int vi, int pi) { world.step(dt, vi, pi); }

    public void jniClearForces(long addr) { world.clearForces(); }

    /**
     * Does nothing here, so rayCastCallback is never called; libGDX casts the ray and reports each
     * hit to it.
     */
    public void jniRayCast(long addr, float x1, float y1, float x2, float y2) {}
}
