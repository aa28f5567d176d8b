// Stand-in for the libGDX engine (Box2D Filter; the same thing as c.c.a.u.a.c_2), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class Filter extends c.c.a.u.a.c_2 {}
