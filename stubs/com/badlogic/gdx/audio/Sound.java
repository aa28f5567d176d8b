// Stand-in for the libGDX engine (Sound, counted in plays), written from the game's calls.
package com.badlogic.gdx.audio;

public class Sound {
    public int plays;

    /**
     * Returns the play count; libGDX returns an instance id.
     */
    public long play() { plays++; return plays; }
}
