// Stand-in for the libGDX engine (AndroidInput, obfuscated name: H = the InputProcessor, f = set it), written from the game's calls.
package c.c.a.o.a;

import com.badlogic.gdx.InputProcessor;

public class x implements com.badlogic.gdx.Input {
    public InputProcessor H;

    public synchronized void f(InputProcessor p) { H = p; }
}
