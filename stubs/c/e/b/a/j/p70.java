// Stand-in for the ads SDK (request data), written from the game's calls.
package c.e.b.a.j;

public class p70 {}
