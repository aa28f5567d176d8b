// Stand-in for the libGDX engine (Graphics), written from the game's calls.
package com.badlogic.gdx;

public interface Graphics {}
