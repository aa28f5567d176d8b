package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the end-mode choice one back, wrapping from the first to the last.
 */
public class PreviousItemListener extends c.c.a.v.a.g {
	public final MatchSetupScreen2 screen;
	public final Label label;

	public PreviousItemListener(MatchSetupScreen2 screen, Label label) {
		this.screen = screen;
		this.label = label;
	}

	@Override
	public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)){
        	screen.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();
    	}
        
		if (screen.endModeIndex > 0) {
			screen.endModeIndex--;
		} else {
			// Wraps to the last entry; an empty list would give -1 and make the get below fail.
			screen.endModeIndex = screen.endModes.size() - 1;
		}
		label.R(screen.endModes.get(screen.endModeIndex));
		return false;
	}
}
