/*
 * On touch, plays the back sound if the "sound.enabled" preference allows it (default true) and
 * fades from the current screen to a new main menu.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

/**
 * Returns from league setup to the main menu.
 */
public class ReturnToMenuListener extends InputListener{

	public final LeagueSetupScreen screen;

	public ReturnToMenuListener(LeagueSetupScreen screen) {

		this.screen = screen;

	}// ReturnToMenuListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/backButton.wav", Sound.class).play();

		}

		// A new MainMenuScreen is built on every tap, so the menu starts from its constructor
		// state.
		screen.game.setScreen(new FadeTransition(screen.game.currentScreen, new MainMenuScreen(screen.game)));

		// Returning false means the listener does not claim the touch.
		return false;

	}// touchDown

}
