// Stand-in for the libGDX engine (Box2D RayCastCallback, obfuscated name), written from the game's calls.
package c.c.a.u.a;

public interface g {}
