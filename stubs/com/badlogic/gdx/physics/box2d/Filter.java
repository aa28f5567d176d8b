// Stand-in for the libGDX engine (Box2D Filter), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits = 1, maskBits = -1, groupIndex;
}
