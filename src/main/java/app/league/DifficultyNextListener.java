/*
 * On each touch, plays the click sound unless the sound preference is off, moves
 * MatchSetupScreen's levelIndex one step forward through levelNames and shows that name. It
 * returns false.
 */
package app.league;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class DifficultyNextListener extends InputListener {
    public final MatchSetupScreen state;
    public final Label label;

    public DifficultyNextListener(MatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // After the last level the index goes back to 0, e.g. with three levels 2 becomes 0.
        if (state.levelIndex < state.levelNames.length-1)
            state.levelIndex++;
        else
            state.levelIndex = 0;

        label.setText(state.levelNames[state.levelIndex]);

        return false;
    }
}
