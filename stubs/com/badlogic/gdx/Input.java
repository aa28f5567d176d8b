// Stand-in for the libGDX engine (Input), written from the game's calls.
package com.badlogic.gdx;

public interface Input {}
