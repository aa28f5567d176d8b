// Stand-in for the libGDX engine (Disposable), written from the game's calls.
package c.c.a.w;

public interface e {
    void m();
}
