/*
 * Steps the ball choice kept on the shared MatchSetupScreen forward on each touch, wrapping from
 * the last entry to the first. It then redraws the preview image and caption from the new name.
 * The screen owns both the index and the name list, so other code that reads ballIndex sees the
 * change.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BallNextListener extends InputListener {

    public final MatchSetupScreen screen;
    public final Image image;
    public final Label label;

    public BallNextListener(MatchSetupScreen screen, Image table, Label label) {
        this.screen = screen;
        this.image = table;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The click sound plays when the preference is true or has never been stored, because the
        // default is true.
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // With three names at index 2, the test 2 < 2 fails and the index wraps to 0. An empty
        // list also sets 0, and the get below then throws.
        if (screen.ballIndex < screen.ballNames.size() - 1) {
            screen.ballIndex++;
        } else {
            screen.ballIndex = 0;
        }
        // atlas region named after the selected entry plus "Icon"
        image.setDrawable(new TextureRegionDrawable(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.ballNames.get(screen.ballIndex), "Icon", screen.game.atlas)));
        label.setText("Bola " + screen.ballNames.get(screen.ballIndex).substring(4));
        return false;
    }
}
