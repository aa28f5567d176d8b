/*
 * On touch, plays the back-button sound when enabled, then shows the league setup screen's
 * background and its saveWindow on that screen's stage.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

/**
 * Opens the setup screen's prebuilt slot picker dialog over an overlay.
 */
public class OpenSaveWindowListener extends InputListener{

	public final LeagueSetupScreen screen;

	public OpenSaveWindowListener(LeagueSetupScreen screen) {

		this.screen = screen;

	}// OpenSaveWindowListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/backButton.wav", Sound.class).play();

		}

		// Called before show, so the overlay is already in place when the window appears.
		screen.showBackground();

		screen.saveWindow.show(screen.stage);

		return false;

	}// touchDown

}
