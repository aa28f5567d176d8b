/*
 * Moves the league menu back one match week on touch. It resets tableMode to 0, decrements
 * matchWeek, saves the screen's state, and rebuilds the league menu through a fade from the
 * current screen.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

public class MatchWeekBackListener extends InputListener{

	public final LeagueMenuScreen screen;

	public MatchWeekBackListener(LeagueMenuScreen screen) {

		this.screen = screen;

	}// MatchWeekBackListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/backButton.wav", Sound.class).play();

		}

		screen.tableMode = 0;
		screen.matchWeek = screen.matchWeek - 1;

		// The state is saved after both fields change and before the replacement LeagueMenuScreen
		// is constructed.
		screen.saveState(screen.game.activity);

		screen.game.setScreen(new FadeTransition(screen.game.currentScreen, new LeagueMenuScreen(screen.game)));

		return false;

	}// touchDown

}
