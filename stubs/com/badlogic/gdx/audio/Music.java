// Stand-in for the libGDX engine (Music), written from the game's calls.
package com.badlogic.gdx.audio;

public class Music extends c.c.a.n.a_2 {}
