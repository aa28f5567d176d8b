// Stand-in for the libGDX engine (Graphics), written from the game's calls.
package c.c.a;

public interface f extends com.badlogic.gdx.Graphics {}
