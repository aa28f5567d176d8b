// Stand-in for the libGDX engine (Box2D BodyDef.BodyType, obfuscated name), written from the game's calls.
package c.c.a.u.a;

public enum a_2 {
    StaticBody, KinematicBody, DynamicBody;
    public final int a = ordinal();
}
