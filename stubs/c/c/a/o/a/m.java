// Stand-in for the libGDX engine (AndroidGraphics, obfuscated name: b width, c_4 height, j_3 frame time), written from the game's calls.
package c.c.a.o.a;

public class m implements c.c.a.f {
    public int b, c_4;
    public float j_3;
}
