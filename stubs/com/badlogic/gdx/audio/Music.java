// Stand-in for the libGDX engine (Music), written from the game's calls.
package com.badlogic.gdx.audio;

public class Music {
    public boolean playing;

    public void play() { playing = true; }

    public void stop() { playing = false; }
}
