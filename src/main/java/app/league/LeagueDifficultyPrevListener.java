/*
 * On each touch, plays the click sound when the sound preference is on (absent counts as on), then
 * moves difficultyIndex back and writes the matching entry of difficultyLabels into the label. It
 * returns false, so the touch is not marked handled.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the difficulty choice backwards on LeagueMatchSetupScreen and shows its label.
 */
public class LeagueDifficultyPrevListener extends InputListener {

    public final LeagueMatchSetupScreen screen;
    public final Label label;

    public LeagueDifficultyPrevListener(LeagueMatchSetupScreen screen, Label label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // Index 0 wraps to the last entry; with three labels, 0 becomes 2.
        if (screen.difficultyIndex > 0) {
            screen.difficultyIndex--;
        } else {
            screen.difficultyIndex = screen.difficultyLabels.length - 1;
        }
        label.setText(screen.difficultyLabels[screen.difficultyIndex]);
        return false;
    }
}
