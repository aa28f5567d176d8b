// Stand-in for the libGDX engine (scene2d EventListener), written from the game's calls.
package c.c.a.v.a;

public interface d_2 { boolean a(c_2 event); }
