// Stand-in for the libGDX engine (Sound, obfuscated name: K = play, counted in plays), written from the game's calls.
package c.c.a.n;

public class b_2 {
    public int plays;

    public long K() { plays++; return plays; }
}
