/*
 * Plays the next-button sound when the sound preference is on (it defaults to true), then dims the
 * match screen with its background and opens the confirmation dialog on the screen's stage.
 * touchDown returns true, so the stage keeps this listener for the rest of the touch.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class RetryMatchListener extends InputListener {

    public final MatchScreen screen;
    public final ConfirmDialog confirmDialog;

    public RetryMatchListener(MatchScreen screen, ConfirmDialog confirmDialog) {
        this.screen = screen;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        screen.showBackground();
        confirmDialog.dialog.show(screen.stage);
        return true;
    }
}
