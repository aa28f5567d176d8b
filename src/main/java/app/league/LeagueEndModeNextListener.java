/*
 * On each touch, plays the click sound if enabled, moves LeagueMatchSetupScreen's endModeIndex
 * forward through endModes and shows the chosen mode. It returns false.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class LeagueEndModeNextListener extends InputListener {
	public final LeagueMatchSetupScreen screen;
	public final Label label;

	public LeagueEndModeNextListener(LeagueMatchSetupScreen screen, Label label) {
		this.screen = screen;
		this.label = label;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)){
        	screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
    	}
		
		// The last mode wraps to 0; with two modes the index alternates 0, 1, 0.
		if (screen.endModeIndex < screen.endModes.size() - 1) {
			screen.endModeIndex++;
		} else {
			screen.endModeIndex = 0;
		}
		label.setText(screen.endModes.get(screen.endModeIndex));
		return false;
	}
}
