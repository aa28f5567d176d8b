package app.league;

import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the match duration choice forward and shows its label. It shares matchDurationIndex with
 * PrevOptionListener.
 */
public class NextChoiceListener extends g {
    public final MatchSetupScreen2 state;
    public final Label label;

    public NextChoiceListener(MatchSetupScreen2 state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.i("audio/nextButton.wav", b_2.class).K();

        // With 4 labels, index 3 wraps to 0. It must start in range for the lookup below.
        if (state.matchDurationIndex < state.matchDurationLabels.length-1)
            state.matchDurationIndex++;
        else
            state.matchDurationIndex = 0;

        label.R(state.matchDurationLabels[state.matchDurationIndex]);

        return false;
    }
}
