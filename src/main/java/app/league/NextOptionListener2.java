package app.league;

import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the match setup's day-period choice forward one place and shows its label; the index wraps
 * so the choice cycles.
 */
public class NextOptionListener2 extends g {
    public final MatchSetupScreen2 state;
    public final Label label;

    public NextOptionListener2(MatchSetupScreen2 state, Label label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.i("audio/nextButton.wav", b_2.class).K();

        // Wraps at the last entry: with 3 labels, index 2 goes back to 0. The index must already
        // be in range for the label lookup below.
        if (state.dayPeriodIndex < state.dayPeriodLabels.length-1)
            state.dayPeriodIndex++;
        else
            state.dayPeriodIndex = 0;

        label.R(state.dayPeriodLabels[state.dayPeriodIndex]);

        // Returns false every time, whatever the index does.
        return false;
    }
}
