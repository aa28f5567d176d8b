package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Cycles forward through the team names on the club pick screen, updating the label with the newly
 * selected one.
 */
public class NextClubListener extends InputListener{

	public final ClubPickScreen screen;
	public final Label label;

	public NextClubListener(ClubPickScreen screen, Label label) {

		this.screen = screen;
		this.label = label;

	}// NextClubListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();

		}

		// Wraps to the first team after the last, so the index always stays within 0 to size minus
		// 1.
		if (screen.selectedIndex < screen.teams.size() - 1) {

			screen.selectedIndex = screen.selectedIndex + 1;

		} else {

			screen.selectedIndex = 0;

		}

		label.R(screen.teams.get(screen.selectedIndex));

		return false;

	}// touchDown

}
