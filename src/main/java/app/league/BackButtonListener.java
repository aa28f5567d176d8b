package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Plays the back sound when sounds are enabled, then fades to a new MainMenuScreen. The menu's
 * constructor starts its music again.
 */
public class BackButtonListener extends InputListener {
	public final MoreGamesScreen backTarget;
	public BackButtonListener(MoreGamesScreen backTarget) {
		this.backTarget = backTarget;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		AndroidLauncher androidLauncher = (AndroidLauncher) backTarget.game.activity;
		boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
		if (soundsEnabled) {
			Sound backButtonSound = backTarget.game.assets.get("audio/backButton.wav", Sound.class);
			backButtonSound.play();
		}

		backTarget.game.setScreen(new FadeTransition(backTarget.game.currentScreen, new MainMenuScreen(backTarget.game)));

		return false;
	}
}
