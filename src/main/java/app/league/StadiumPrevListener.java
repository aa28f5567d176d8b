/*
 * Steps the match setup's stadium choice back by one, wrapping from the first name to the last,
 * then redraws the preview and caption. It shares stadiumIndex and stadiumNames with
 * StadiumNextListener, so the two arrows walk the same list in opposite directions.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import app.shared.util.text.FixtureKeys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;

public class StadiumPrevListener extends InputListener {
    public final MatchSetupScreen screen;
    public final Image stadiumImage;
    public final Label stadiumLabel;

    public StadiumPrevListener(MatchSetupScreen matchScreen, Image image, Label label) {
        this.screen = matchScreen;
        this.stadiumImage = image;
        this.stadiumLabel = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) this.screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            this.screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // At index 0 the index jumps to the list size minus one. With three names that is 2.
        if (this.screen.stadiumIndex > 0) {
            this.screen.stadiumIndex--;
        } else {
            this.screen.stadiumIndex = this.screen.stadiumNames.size() - 1;
        }
        // The atlas region name is the stadium name plus the suffix Menu, built in a fresh
        // StringBuilder on each touch.
        this.stadiumImage.setDrawable(new TextureRegionDrawable(FixtureKeys.regionByName(new StringBuilder(), this.screen.stadiumNames.get(this.screen.stadiumIndex), "Menu", this.screen.game.atlas)));
        this.stadiumLabel.setText(FixtureKeys.newBuilder("Campo ").append(this.screen.stadiumNames.get(this.screen.stadiumIndex).substring(5)).toString());
        return false;
    }
}
