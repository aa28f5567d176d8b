// Stand-in for the libGDX engine (ShaderProgram, obfuscated name), written from the game's calls.
package c.c.a.q.r;

public class q {}
