/*
 * Steps the match setup screen's time-of-day choice back by one on touch and writes the chosen
 * entry into the label. It uses the same dayPeriodIndex and dayPeriodLabels as
 * LeagueTimeOfDayNextListener, moving the other way.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class LeagueTimeOfDayPrevListener extends InputListener {
	public final LeagueMatchSetupScreen screen;
	public final Label label;

	public LeagueTimeOfDayPrevListener(LeagueMatchSetupScreen screen, Label label) {
		this.screen = screen;
		this.label = label;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)){
        	screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
    	}
		
		// At index 0 the choice wraps to the last entry, so with four labels index 0 becomes 3.
		if (screen.dayPeriodIndex > 0) {
			screen.dayPeriodIndex--;
		} else {
			screen.dayPeriodIndex = screen.dayPeriodLabels.length - 1;
		}
		label.setText(screen.dayPeriodLabels[screen.dayPeriodIndex]);
		return false;
	}
}
