/*
 * Sends MoreGamesScreen back to the menu: plays the back sound when sound.enabled is on (default
 * true), then fades from the current screen to a newly built MainMenuScreen.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class BackButtonListener extends InputListener {
	public final MoreGamesScreen screen;
	public BackButtonListener(MoreGamesScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		AndroidLauncher androidLauncher = (AndroidLauncher) screen.game.activity;
		boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
		if (soundsEnabled) {
			Sound backButtonSound = screen.game.assets.get("audio/backButton.wav", Sound.class);
			backButtonSound.play();
		}

		screen.game.setScreen(new FadeTransition(screen.game.currentScreen, new MainMenuScreen(screen.game)));

		// Returning false leaves the touch unclaimed, so no touchUp reaches this listener.
		return false;
	}
}
