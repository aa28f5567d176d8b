// Stand-in for the libGDX engine (OrthographicCamera), written from the game's calls.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {}
