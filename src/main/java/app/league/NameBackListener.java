package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;

public class NameBackListener extends g {
			public final MatchSetupScreen selector;
			public final Label label;
			public NameBackListener(MatchSetupScreen selector, Label label) {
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

		// Goes backwards through matchTimeNames and wraps to the last index from 0. An empty array
		// would give index -1 and the lookup would throw.
		if (selector.matchTimeIndex > 0) {
			selector.matchTimeIndex--;
		}
		else {
			selector.matchTimeIndex = selector.matchTimeNames.length - 1;
		}

		label.R(selector.matchTimeNames[selector.matchTimeIndex]);
		return false;
	}
}
