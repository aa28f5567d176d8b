package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.a_2;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;

/**
 * Pauses play: the exact inverse of GameStartListener's flags, and music is always stopped
 * whatever the preference.
 */
public class GameStopListener extends g {

    public final MatchScreen screen;

    public GameStopListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        ((AndroidLauncher) screen.game.adService).handler.sendEmptyMessage(0);
        // Each flag here must mirror GameStartListener, or resuming leaves layers visible or
        // hidden wrongly.
        screen.waitingStart = false;
        screen.rootTable.g_2 = false;
        screen.pauseButton.g_2 = true;
        screen.bannerTable.g_2 = false;
        screen.game.assets.i("audio/game-music.mp3", a_2.class).M();
        return true;
    }
}
