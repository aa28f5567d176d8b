/*
 * On touch, switches which of two match screen tables is visible: the first is hidden and the
 * second shown, after an optional click sound.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class OpenSettingsListener extends InputListener {

    public final MatchScreen screen;
    public final Table first;
    public final Table second;

    public OpenSettingsListener(MatchScreen screen, Table first, Table second) {
        this.screen = screen;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        first.visible = false;
        second.visible = true;
        // Returning true claims the touch, so this listener also gets the matching touchUp, unlike
        // the setup-screen listeners that return false.
        return true;
    }
}
