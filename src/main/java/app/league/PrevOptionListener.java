package app.league;

import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Despite its name, this steps the match duration choice backward. It is the counterpart of
 * NextChoiceListener.
 */
public class PrevOptionListener extends g {
    public final MatchSetupScreen2 state;
    public final Label label;

    public PrevOptionListener(MatchSetupScreen2 state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.i("audio/nextButton.wav", b_2.class).K();

        // Wraps below zero: with 4 labels, index 0 goes to 3. The sound is the same "next" clip
        // used for forward steps.
        if (state.matchDurationIndex > 0)
            state.matchDurationIndex--;
        else
            state.matchDurationIndex = state.matchDurationLabels.length-1;

        label.R(state.matchDurationLabels[state.matchDurationIndex]);

        return false;
    }
}
