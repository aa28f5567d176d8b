package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;

/**
 * Swaps which of two widgets is visible: hides first and shows second. Clicking again changes
 * nothing.
 */
public class ToggleFlagListener extends g {

    public final MatchScreen screen;
    public final c.c.a.v.a.k.j first;
    public final c.c.a.v.a.k.j second;

    public ToggleFlagListener(MatchScreen screen, c.c.a.v.a.k.j first, c.c.a.v.a.k.j second) {
        this.screen = screen;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        first.g_2 = false;
        second.g_2 = true;
        return true;
    }
}
