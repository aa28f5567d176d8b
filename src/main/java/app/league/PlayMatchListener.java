/*
 * On touch, plays the back sound when enabled, saves the setup screen's choices through the static
 * saveSettings, then fades from the current screen into a new MatchScreen.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

/**
 * Saves the club picks and starts the match.
 */
public class PlayMatchListener extends InputListener{

	public final MatchSetupScreen screen;

	public PlayMatchListener(MatchSetupScreen screen) {

		this.screen = screen;

	}// PlayMatchListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/backButton.wav", Sound.class).play();

		}

		// The settings are written before MatchScreen is constructed.
		MatchSetupScreen.saveSettings(screen, screen.game.activity);

		screen.game.setScreen(new FadeTransition(screen.game.currentScreen, new MatchScreen(screen.game)));

		return false;

	}// touchDown

}
