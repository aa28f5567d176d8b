/*
 * On each touch, plays the click sound unless the sound preference is off, moves
 * matchDurationIndex back and writes the matching entry of matchDurationLabels into the label. It
 * returns false, so the touch is not marked handled.
 */
package app.league;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the match duration choice backward. It is the counterpart of
 * LeagueMatchDurationNextListener.
 */
public class LeagueMatchDurationPrevListener extends InputListener {
    public final LeagueMatchSetupScreen state;
    public final Label label;

    public LeagueMatchDurationPrevListener(LeagueMatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // Index 0 wraps to the last entry; with three durations, 0 becomes 2.
        if (state.matchDurationIndex > 0)
            state.matchDurationIndex--;
        else
            state.matchDurationIndex = state.matchDurationLabels.length-1;

        label.setText(state.matchDurationLabels[state.matchDurationIndex]);

        return false;
    }
}
