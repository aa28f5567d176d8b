package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Click listener that steps the match-time choice forward and shows the new name in the label it
 * was given.
 */
public class NextOptionListener extends c.c.a.v.a.g {
    public final MatchSetupScreen selector;

    public final Label valueLabel;

    public NextOptionListener(MatchSetupScreen selector, Label valueLabel) {
        super();
        this.selector = selector;
        this.valueLabel = valueLabel;
    }

    @Override
    public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) selector.game.activity).prefs.getBoolean("sound.enabled", true)) {
            selector.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class)
                    .K();
        }

        // Wraps from the last entry back to 0, so the index always stays within matchTimeNames.
        if (selector.matchTimeIndex < selector.matchTimeNames.length - 1) {
            ++selector.matchTimeIndex;
        } else {
            selector.matchTimeIndex = 0;
        }

        valueLabel.R(selector.matchTimeNames[selector.matchTimeIndex]);

        // Returning false does not claim the touch-down, so other listeners on the actor still
        // receive it.
        return false;
    }
}
