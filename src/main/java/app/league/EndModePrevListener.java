/*
 * On each touch, steps MatchSetupScreen's endMatchModeIndex back one and writes the selected mode
 * into valueLabel, after playing the click sound if the sound preference allows it. It shares that
 * index with EndModeNextListener. It returns false.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class EndModePrevListener extends InputListener {
    public final MatchSetupScreen selector;

    public final Label valueLabel;

    public EndModePrevListener(MatchSetupScreen selector, Label valueLabel) {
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
        
        // Index 0 wraps to size minus 1, which keeps the index in range for get.
        if (selector.endMatchModeIndex > 0) {
            --selector.endMatchModeIndex;
        } else {
            selector.endMatchModeIndex = selector.endMatchModes.size() - 1;
        }

        valueLabel.setText(selector.endMatchModes.get(selector.endMatchModeIndex));

        return false;
    }
}
