/*
 * On each touch, moves LeagueMatchSetupScreen's ballIndex forward, plays the click sound when the
 * sound preference is on, then shows the chosen ball's icon and caption. The icon lookup is handed
 * a new StringBuilder, the ball id, the suffix and the screen's atlas. It returns false, leaving
 * the touch unhandled.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Same forward cycle as BallNextListener, but over ballIds on LeagueMatchSetupScreen.
 */
public class LeagueBallNextListener extends InputListener {

    public final LeagueMatchSetupScreen screen;
    public final Image image;
    public final Label label;

    public LeagueBallNextListener(LeagueMatchSetupScreen screen, Image table, Label label) {
        this.screen = screen;
        this.image = table;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // Wraps from the last id to 0; with five ids, 4 becomes 0.
        if (screen.ballIndex < screen.ballIds.size() - 1) {
            screen.ballIndex++;
        } else {
            screen.ballIndex = 0;
        }
        // atlas region named after the selected entry plus "Icon"
        image.setDrawable(new TextureRegionDrawable(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.ballIds.get(screen.ballIndex), "Icon", screen.game.atlas)));
        // The caption drops the first four characters of the id, so each id needs at least four
        // characters or substring throws.
        label.setText("Bola " + screen.ballIds.get(screen.ballIndex).substring(4));
        return false;
    }
}
