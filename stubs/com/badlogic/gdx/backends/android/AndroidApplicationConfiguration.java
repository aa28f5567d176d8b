// Stand-in for the libGDX engine (AndroidApplicationConfiguration), written from the game's calls.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {}
