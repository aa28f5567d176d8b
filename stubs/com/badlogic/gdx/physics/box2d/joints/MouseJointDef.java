// Stand-in for the libGDX engine (Box2D MouseJointDef; the same thing as c.c.a.u.a.h.e), written from the game's calls.
package com.badlogic.gdx.physics.box2d.joints;

public class MouseJointDef extends c.c.a.u.a.h.e {}
