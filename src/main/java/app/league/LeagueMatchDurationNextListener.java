/*
 * On each touch, plays the click sound unless the sound preference is off, advances
 * matchDurationIndex on LeagueMatchSetupScreen and writes the matching entry of
 * matchDurationLabels into the label. It returns false, so the touch is not marked handled.
 */
package app.league;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the match duration choice forward and shows its label. It shares matchDurationIndex with
 * LeagueMatchDurationPrevListener.
 */
public class LeagueMatchDurationNextListener extends InputListener {
    public final LeagueMatchSetupScreen state;
    public final Label label;

    public LeagueMatchDurationNextListener(LeagueMatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // The last entry wraps to 0; with three durations, 2 becomes 0.
        if (state.matchDurationIndex < state.matchDurationLabels.length-1)
            state.matchDurationIndex++;
        else
            state.matchDurationIndex = 0;

        label.setText(state.matchDurationLabels[state.matchDurationIndex]);

        return false;
    }
}
