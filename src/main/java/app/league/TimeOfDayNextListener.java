/*
 * Moves the match setup's time-of-day choice forward through timeNames, wrapping from the last
 * entry back to the first. It then shows the new name in the label.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class TimeOfDayNextListener extends InputListener {
	public final MatchSetupScreen selector;
	public final Label label;
	public TimeOfDayNextListener(MatchSetupScreen selector, Label label) {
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

		// Only an index below length minus one is incremented. With three names, index 2 wraps to
		// 0, so for a non-empty array timeIndex stays a valid position.
		if (selector.timeIndex < selector.timeNames.length - 1) {
			selector.timeIndex++;
		}
		else {
			selector.timeIndex = 0;
		}

		label.setText(selector.timeNames[selector.timeIndex]);
		return false;
	}
}
