package app.league;

import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the level choice forward on MatchSetupScreen and shows the level name, wrapping from the
 * last entry back to 0.
 */
public class NextMapListener extends g {
    public final MatchSetupScreen state;
    public final Label label;

    public NextMapListener(MatchSetupScreen state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.i("audio/nextButton.wav", b_2.class).K();

        // For a 5-name list, index 4 becomes 0. levelNames must not be empty, or the label lookup
        // fails.
        if (state.levelIndex < state.levelNames.length-1)
            state.levelIndex++;
        else
            state.levelIndex = 0;

        label.R(state.levelNames[state.levelIndex]);

        return false;
    }
}
