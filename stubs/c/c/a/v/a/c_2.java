// Stand-in for the libGDX engine (scene2d Event), written from the game's calls.
package c.c.a.v.a;

public class c_2 {
    public final String type;
    public c_2(String type) { this.type = type; }
    @Override public String toString() { return type; }
}
