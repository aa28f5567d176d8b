// Stand-in for the libGDX engine (Box2D QueryCallback), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public interface QueryCallback {
    boolean reportFixture(Fixture fixture);
}
