/*
 * On each touch, plays the click sound unless the sound preference is off, moves
 * MatchSetupScreen's levelIndex one step back through levelNames and shows that name. It returns
 * false.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class DifficultyPrevListener extends InputListener {

    public final MatchSetupScreen screen;
    public final Label label;

    public DifficultyPrevListener(MatchSetupScreen screen, Label label) {
        this.screen = screen;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // From 0 the index jumps to the last level, e.g. with three levels 0 becomes 2.
        if (screen.levelIndex > 0) {
            screen.levelIndex--;
        } else {
            screen.levelIndex = screen.levelNames.length - 1;
        }
        label.setText(screen.levelNames[screen.levelIndex]);
        return false;
    }
}
