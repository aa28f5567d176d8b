package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

/**
 * Back button on the club pick screen: saves the picks, then returns to the main menu.
 */
public class ClubBackListener extends InputListener{

	public final MatchSetupScreen screen;

	public ClubBackListener(MatchSetupScreen screen) {

		this.screen = screen;

	}// ClubBackListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/backButton.wav", Sound.class).play();

		}

		// Saved before leaving, since the screen is replaced and its current picks would otherwise
		// be lost.
		MatchSetupScreen.saveSettings(screen, screen.game.activity);

		screen.game.setScreen(new FadeTransition(screen.game.currentScreen, new MainMenuScreen(screen.game)));

		return false;

	}// touchDown

}
