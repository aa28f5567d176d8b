/*
 * Steps the match setup screen's match-length choice back on touch and shows it in the label. It
 * mirrors MatchDurationNextListener over the same matchTimeIndex and matchTimeNames, moving the
 * other way.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MatchDurationPrevListener extends InputListener {
			public final MatchSetupScreen selector;
			public final Label label;
			public MatchDurationPrevListener(MatchSetupScreen selector, Label label) {
				this.selector = selector;
				this.label = label;
			}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		AndroidLauncher androidLauncher = (AndroidLauncher) selector.game.activity;
		boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
		if (soundsEnabled) {
			Sound clickSound = selector.game.assets.get("audio/nextButton.wav", Sound.class);
			clickSound.play();
		}

		// At index 0 the choice wraps to the last entry, so with five names index 0 becomes 4.
		if (selector.matchTimeIndex > 0) {
			selector.matchTimeIndex--;
		}
		else {
			selector.matchTimeIndex = selector.matchTimeNames.length - 1;
		}

		// The label is always refreshed from the array, so it matches the index after either
		// branch.
		label.setText(selector.matchTimeNames[selector.matchTimeIndex]);
		return false;
	}
}
