// Stand-in for the libGDX engine (Vector3, obfuscated name), written from the game's calls.
package c.c.a.s;

public class l extends com.badlogic.gdx.math.Vector3 {}
