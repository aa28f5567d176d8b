// Stand-in for the libGDX engine (Box2D Filter, obfuscated name), written from the game's calls.
package c.c.a.u.a;

public class c_2 {
    public short a = 1, b = -1, c;
}
