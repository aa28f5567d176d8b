// Stand-in for the ads SDK (adapter creator), written from the game's calls.
package c.e.b.a.j;

public class qg0 {}
