/*
 * Cycles the match setup screen's match-length choice forward on touch and shows the chosen name
 * in the value label. A click plays unless the sound preference is stored as false. Returning
 * false leaves the touch unclaimed, so this listener receives no touchUp for it.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MatchDurationNextListener extends InputListener {
    public final MatchSetupScreen selector;

    public final Label valueLabel;

    public MatchDurationNextListener(MatchSetupScreen selector, Label valueLabel) {
        super();
        this.selector = selector;
        this.valueLabel = valueLabel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) selector.game.activity).prefs.getBoolean("sound.enabled", true)) {
            selector.game.assets.get("audio/nextButton.wav", Sound.class)
                    .play();
        }

        // With three names, index 1 becomes 2 and index 2 wraps to 0.
        if (selector.matchTimeIndex < selector.matchTimeNames.length - 1) {
            ++selector.matchTimeIndex;
        } else {
            selector.matchTimeIndex = 0;
        }

        valueLabel.setText(selector.matchTimeNames[selector.matchTimeIndex]);

        return false;
    }
}
