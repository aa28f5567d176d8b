// Stand-in for the libGDX engine (Music, obfuscated name: K = play, M = stop), written from the game's calls.
package c.c.a.n;

public class a_2 {
    public boolean playing;

    public void K() { playing = true; }

    public void M() { playing = false; }
}
