/*
 * Mirrors TimeOfDayNextListener in reverse. It plays the click sound when sound is enabled, lowers
 * timeIndex with a wrap to the last entry, and writes the chosen name into the label. touchDown
 * returns false, so the stage does not keep this listener for the rest of the touch.
 */
package app.league;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the time-of-day choice backward (timeIndex and timeNames).
 */
public class TimeOfDayPrevListener extends InputListener {
    public final MatchSetupScreen state;
    public final Label label;

    public TimeOfDayPrevListener(MatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.get("audio/nextButton.wav", Sound.class).play();

        if (state.timeIndex > 0)
            state.timeIndex--;
        else
            state.timeIndex = state.timeNames.length-1;

        label.setText(state.timeNames[state.timeIndex]);

        return false;
    }
}
