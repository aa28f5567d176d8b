// Stand-in for the ads SDK (RewardedVideoAdListener), written from the game's calls.
package c.e.b.a.c.p;

import c.e.b.a.j.t3;

public interface a_2 {
    void y();         // loaded
    void r0(t3 r);    // rewarded
    void H();         // opened
    void q0(int e);   // failed to load
    void M();         // started
    void j0();        // left application
    void x();         // completed
    void I();         // closed
}
