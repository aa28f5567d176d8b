package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;

public class NameNextListener extends g {
	public final MatchSetupScreen selector;
	public final Label label;
	public NameNextListener(MatchSetupScreen selector, Label label) {
		this.selector = selector;
		this.label = label;
	}
	@Override
	public boolean i(f event, float x, float y, int pointer, int button) {
		AndroidLauncher androidLauncher = (AndroidLauncher) selector.game.activity;
		boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
		if (soundsEnabled) {
			b_2 musica = selector.game.assets.i("audio/nextButton.wav", b_2.class);
			musica.K();
		}

		// Moves forward through timeNames and wraps to 0 after the last name. An empty array would
		// leave the index at 0 and make the label lookup throw.
		if (selector.timeIndex < selector.timeNames.length - 1) {
			selector.timeIndex++;
		}
		else {
			selector.timeIndex = 0;
		}

		label.R(selector.timeNames[selector.timeIndex]);
		return false;
	}
}
