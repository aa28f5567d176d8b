// Stand-in for the libGDX engine (InputMultiplexer: hands touches to each processor until one takes it), written from the game's calls.
package com.badlogic.gdx;

import com.badlogic.gdx.utils.Array;

/**
 * Other events aren't forwarded, unlike libGDX's multiplexer.
 */
public class InputMultiplexer implements InputProcessor {
    public final Array<InputProcessor> processors = new Array<>();

    public boolean touchDown(int x, int y, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchDown(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchUp(x, y, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(x, y, pointer)) return true;
        return false;
    }
}
