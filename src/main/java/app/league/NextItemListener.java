package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the end-mode choice one forward, wrapping from the last back to the first.
 */
public class NextItemListener extends c.c.a.v.a.g {
	public final MatchSetupScreen2 screen;
	public final Label label;

	public NextItemListener(MatchSetupScreen2 screen, Label label) {
		this.screen = screen;
		this.label = label;
	}

	@Override
	public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)){
        	screen.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();
    	}
		
		// Moving past the last index goes back to 0.
		if (screen.endModeIndex < screen.endModes.size() - 1) {
			screen.endModeIndex++;
		} else {
			screen.endModeIndex = 0;
		}
		label.R(screen.endModes.get(screen.endModeIndex));
		return false;
	}
}
