// Stand-in for the libGDX engine (Box2D Contact), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    final Fixture a, b;

    Contact(Fixture a, Fixture b) {
        this.a = a;
        this.b = b;
    }

    public Fixture getFixtureA() { return a; }

    public Fixture getFixtureB() { return b; }
}
