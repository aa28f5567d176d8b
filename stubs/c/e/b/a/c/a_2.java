// Stand-in for the ads SDK (AdListener), written from the game's calls.
package c.e.b.a.c;

public interface a_2 {
    void a();       // closed
    void b(int e);  // failed to load
    void e();       // loaded
    void f();       // opened
}
