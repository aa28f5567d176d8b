// Stand-in for the libGDX engine (GlyphLayout, obfuscated name), written from the game's calls.
package c.c.a.q.p;

public class c_2 extends com.badlogic.gdx.graphics.g2d.GlyphLayout {}
