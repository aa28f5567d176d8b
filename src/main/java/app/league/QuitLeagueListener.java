/*
 * Asks the user to confirm leaving the league. A tap plays the back sound when the "sound.enabled"
 * preference allows it (default true), builds a "quitLigaText" ConfirmDialog on the current
 * screen, shows the screen's background and opens the dialog on its stage; the dialog handles the
 * answer.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.audio.Sound;

public class QuitLeagueListener extends InputListener{

	public final LeagueMenuScreen screen;

	public QuitLeagueListener(LeagueMenuScreen screen) {

		this.screen = screen;

	}// QuitLeagueListener

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (((AndroidLauncher)screen.game.activity).prefs.getBoolean("sound.enabled", true)) {

			screen.game.assets.get("audio/backButton.wav", Sound.class).play();

		}

		// The current screen is cast to BaseScreen, so this listener must only be attached while a
		// BaseScreen subclass is showing.
		ConfirmDialog confirmDialog = new ConfirmDialog((BaseScreen)screen.game.currentScreen, "quitLigaText",
				"Tem certeza de que\ndeseja sair da Liga ?",0,false);

		screen.showBackground();

		confirmDialog.dialog.show(screen.stage);

		return false;

	}// touchDown

}
