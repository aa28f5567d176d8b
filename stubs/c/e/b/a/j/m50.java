// Stand-in for the ads SDK (request parcel), written from the game's calls.
package c.e.b.a.j;

public class m50 {}
