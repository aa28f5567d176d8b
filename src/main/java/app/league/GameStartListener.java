package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.a_2;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;

/**
 * Click listener that resumes play: shows the game layers, hides the pause button, and starts or
 * stops the music per the stored preference.
 */
public class GameStartListener extends g {

    public final MatchScreen screen;

    public GameStartListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        ((AndroidLauncher) screen.game.adService).handler.sendEmptyMessage(1);
        // Both preference reads default to true, so a missing key plays the sound and music.
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // The running flag and visibility flags must stay in step with GameStopListener, which
        // sets each to the opposite value.
        screen.waitingStart = true;
        screen.rootTable.g_2 = true;
        screen.pauseButton.g_2 = false;
        screen.bannerTable.g_2 = true;
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("music.enabled", true))
            screen.game.assets.i("audio/game-music.mp3", a_2.class).K();
        else
            screen.game.assets.i("audio/game-music.mp3", a_2.class).M();
        return true;
    }
}
