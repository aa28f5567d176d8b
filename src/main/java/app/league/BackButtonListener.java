package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;

/**
 * Plays the back sound when sounds are enabled, then fades to a new MainMenuScreen. The menu's
 * constructor starts its music again.
 */
public class BackButtonListener extends g {
	public final MoreGamesScreen backTarget;
	public BackButtonListener(MoreGamesScreen backTarget) {
		this.backTarget = backTarget;
	}
	@Override
	public boolean i(f event, float x, float y, int pointer, int button) {
		AndroidLauncher androidLauncher = (AndroidLauncher) backTarget.game.activity;
		boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
		if (soundsEnabled) {
			b_2 backButtonSound = backTarget.game.assets.i("audio/backButton.wav", b_2.class);
			backButtonSound.K();
		}

		backTarget.game.setScreen(new FadeTransition(backTarget.game.currentScreen, new MainMenuScreen(backTarget.game)));

		return false;
	}
}
