/*
 * Advances the match setup screen's time-of-day choice by one step each time the bound control is
 * touched, wrapping from the last entry back to the first, and shows the new entry in the given
 * label. A click plays unless the "sound.enabled" preference is stored as false.
 */
package app.league;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LeagueTimeOfDayNextListener extends InputListener {
    public final LeagueMatchSetupScreen state;
    public final Label label;

    public LeagueTimeOfDayNextListener(LeagueMatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // With three labels, index 1 becomes 2 and index 2 wraps to 0.
        if (state.dayPeriodIndex < state.dayPeriodLabels.length-1)
            state.dayPeriodIndex++;
        else
            state.dayPeriodIndex = 0;

        label.setText(state.dayPeriodLabels[state.dayPeriodIndex]);

        return false;
    }
}
