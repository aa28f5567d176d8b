package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;

/**
 * Cycles forward through the end-match modes on the setup screen, updating the label with the newly
 * selected one.
 */
public class EndModeNextListener extends InputListener{

	public final MatchSetupScreen screen;
	public final Label label;

	public EndModeNextListener(MatchSetupScreen screen, Label label) {

		this.screen = screen;
		this.label = label;

	}// EndModeNextListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		// The click plays unless "sound.enabled" was stored as false. The default is true.
		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

		}

		// Wraps to the first mode after the last, so the index always stays within 0 to size minus
		// 1.
		if (screen.endMatchModeIndex < screen.endMatchModes.size() - 1) {

			screen.endMatchModeIndex = screen.endMatchModeIndex + 1;

		} else {

			// With an empty list the bound is -1. The index resets to 0, and the get below throws.
			screen.endMatchModeIndex = 0;

		}

		// For example, with 3 modes index 2 wraps to 0 and shows the first mode.
		label.setText(screen.endMatchModes.get(screen.endMatchModeIndex));

		return false;

	}// touchDown

}
