/*
 * Moves the net choice on the shared MatchSetupScreen backward on each touch, wrapping from the
 * first entry to the last. It then refreshes the preview image and caption in the same way as the
 * forward listener.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class NetPrevListener extends InputListener {

    public final MatchSetupScreen screen;
    public final Image image;
    public final Label label;

    public NetPrevListener(MatchSetupScreen screen, Image table, Label label) {
        this.screen = screen;
        this.image = table;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            // Plays the same sound asset as the forward buttons.
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // Stepping back from index 0 wraps to the last entry: with four names, 0 becomes 3. An
        // empty list would give -1, and the get below then throws.
        if (screen.netIndex > 0) {
            screen.netIndex--;
        } else {
            screen.netIndex = screen.netNames.size() - 1;
        }
        // atlas region named after the selected entry plus "Icon"
        image.setDrawable(new TextureRegionDrawable(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.netNames.get(screen.netIndex), "Icon", screen.game.atlas)));
        label.setText("Rede " + screen.netNames.get(screen.netIndex).substring(3));
        return false;
    }
}
