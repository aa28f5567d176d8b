// Stand-in for the libGDX engine (scene2d Skin; the game builds its tables without one), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Skin {}
