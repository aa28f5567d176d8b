// Stand-in for the libGDX engine (Box2D ContactListener), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    /**
     * Only beginContact is declared here; libGDX also declares endContact, preSolve and postSolve.
     */
    void beginContact(Contact contact);
}
