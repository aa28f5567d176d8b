// Stand-in for the libGDX engine (AndroidApplicationConfiguration), written from the game's calls.
package c.c.a.o.a;

public class d_2 {}
