// Stand-in for the libGDX engine (the Gdx statics), written from the game's calls.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Net net;
}
