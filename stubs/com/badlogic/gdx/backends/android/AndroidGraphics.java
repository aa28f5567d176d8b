// Stand-in for the libGDX engine (AndroidGraphics), written from the game's calls.
package com.badlogic.gdx.backends.android;

public class AndroidGraphics extends c.c.a.o.a.m {}
