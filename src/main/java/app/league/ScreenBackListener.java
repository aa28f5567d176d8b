package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import c.c.a.v.a.h;

/**
 * Shows the background, then opens the confirm dialog on the match stage.
 */
public class ScreenBackListener extends g {

    public final MatchScreen screen;
    public final ConfirmDialog menuScreen;

    public ScreenBackListener(MatchScreen screen, ConfirmDialog menuScreen) {
        this.screen = screen;
        this.menuScreen = menuScreen;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // The background is shown before the dialog is added to the stage.
        screen.showBackground();
        h stage = screen.stage;
        menuScreen.dialog.w0(stage);
        return true;
    }
}
