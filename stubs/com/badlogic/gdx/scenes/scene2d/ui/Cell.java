// Stand-in for the libGDX engine (scene2d Cell), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell extends c.c.a.v.a.k.b_2 { }
