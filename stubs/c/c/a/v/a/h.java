// Stand-in for the libGDX engine (scene2d Stage), written from the game's calls.
package c.c.a.v.a;

public class h extends com.badlogic.gdx.scenes.scene2d.Stage { }
