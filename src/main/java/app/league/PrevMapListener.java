package app.league;

import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Despite its name, this steps the time choice backward (timeIndex and timeNames), not the level.
 */
public class PrevMapListener extends g {
    public final MatchSetupScreen state;
    public final Label label;

    public PrevMapListener(MatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.i("audio/nextButton.wav", b_2.class).K();

        // Wraps below zero: with 3 names, index 0 goes to 2. timeNames must not be empty.
        if (state.timeIndex > 0)
            state.timeIndex--;
        else
            state.timeIndex = state.timeNames.length-1;

        label.R(state.timeNames[state.timeIndex]);

        return false;
    }
}
