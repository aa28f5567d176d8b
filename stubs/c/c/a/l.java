// Stand-in for the libGDX engine (Screen, obfuscated name: W render, X resize), written from the game's calls.
package c.c.a;

public interface l extends com.badlogic.gdx.Screen {
    void W(float delta);

    void X(int width, int height);

    default void render(float delta) { W(delta); }

    default void resize(int width, int height) { X(width, height); }
}
