// Stand-in for the libGDX engine (Box2D Contact), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    final Fixture fixtureA, fixtureB;

    Contact(Fixture a, Fixture b) {
        this.fixtureA = a;
        this.fixtureB = b;
    }

    public Fixture getFixtureA() { return fixtureA; }

    public Fixture getFixtureB() { return fixtureB; }
}
