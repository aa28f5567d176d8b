// Stand-in for the libGDX engine (scene2d Actor), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends c.c.a.v.a.b_2 { }
