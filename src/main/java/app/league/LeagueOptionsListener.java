/*
 * Handles the options tap on LeagueMenuScreen. It plays the click sound when sound is enabled,
 * then fades into a new LeagueMatchSetupScreen, which reads the league's saved options as it is
 * constructed.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

public class LeagueOptionsListener extends InputListener{

	public final LeagueMenuScreen screen;

	public LeagueOptionsListener(LeagueMenuScreen screen) {

		this.screen = screen;

	}// LeagueOptionsListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/nextButton.wav", Sound.class).play();

		}

		// A fresh setup screen is built on each tap, so unlock flags and stored indexes are read
		// again each time.
		screen.game.setScreen(new FadeTransition(screen.game.currentScreen, new LeagueMatchSetupScreen(screen.game)));

		return false;

	}// touchDown

}
