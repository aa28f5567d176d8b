// Stand-in for the ads SDK (rewarded video delegate: a request fills at once, showing runs the listener in order), written from the game's calls.
package c.e.b.a.j;

import android.os.RemoteException;
import c.e.b.a.c.p.a_2;

public class k3 {
    v3 l;
    boolean loaded;

    public void s0(v3 l) throws RemoteException { this.l = l; }
    public void p4(w3 r) throws RemoteException { loaded = true; l.a.y(); }
    public boolean I0() throws RemoteException { return loaded; }
    public void V() throws RemoteException {
        loaded = false;
        a_2 a = l.a;
        a.H(); a.M(); a.x(); a.r0(new t3()); a.I();
    }
}
