// Stand-in for the libGDX engine (Sound), written from the game's calls.
package com.badlogic.gdx.audio;

public class Sound extends c.c.a.n.b_2 {}
