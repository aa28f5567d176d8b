// Stand-in for the ads SDK (interstitial loader; e is the loaded-state holder), written from the game's calls.
package c.e.b.a.j;

public class t70 {
    public t70 e = this;
    public boolean loaded;
    public boolean a1() throws android.os.RemoteException { return loaded; }
}
