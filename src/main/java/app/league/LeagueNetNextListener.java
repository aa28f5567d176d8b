/*
 * Advances the net selection on a LeagueMatchSetupScreen by one, wrapping from the last unlocked
 * net back to the first, then shows that net's icon and caption. It writes the shared netIndex
 * field that the screen saves when back is pressed.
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
 * Forward net cycle over netIds on LeagueMatchSetupScreen, matching NetNextListener.
 */
public class LeagueNetNextListener extends InputListener {

    public final LeagueMatchSetupScreen screen;
    public final Image image;
    public final Label label;

    public LeagueNetNextListener(LeagueMatchSetupScreen screen, Image table, Label label) {
        this.screen = screen;
        this.image = table;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // With three nets (size 3), indexes 0 and 1 step up and index 2 wraps to 0.
        if (screen.netIndex < screen.netIds.size() - 1) {
            screen.netIndex++;
        } else {
            screen.netIndex = 0;
        }
        // atlas region named after the selected entry plus "Icon"
        image.setDrawable(new TextureRegionDrawable(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.netIds.get(screen.netIndex), "Icon", screen.game.atlas)));
        // substring(3) keeps the number part, so net4 reads Rede 4.
        label.setText("Rede " + screen.netIds.get(screen.netIndex).substring(3));
        return false;
    }
}
