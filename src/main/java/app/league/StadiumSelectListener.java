package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import app.shared.util.text.FixtureKeys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.audio.Sound;

/**
 * Steps the stadium choice backward with wraparound, then updates the preview image and caption to
 * match.
 */
public class StadiumSelectListener extends InputListener {
    public final MatchSetupScreen screen;
    public final Image arrowImage;
    public final Label stadiumLabel;

    public StadiumSelectListener(MatchSetupScreen matchScreen, Image arrow, Label label) {
        this.screen = matchScreen;
        this.arrowImage = arrow;
        this.stadiumLabel = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) this.screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            this.screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        MatchSetupScreen matchScreen = this.screen;
        int index = matchScreen.stadiumIndex;
        if (index > 0) {
            index--;
            matchScreen.stadiumIndex = index;
        } else {
            // From the first stadium the choice wraps to the last; an empty list leaves the index
            // at -1.
            matchScreen.stadiumIndex = matchScreen.stadiumNames.size() - 1;
        }
        Image arrow = this.arrowImage;
        TextureAtlas assets = this.screen.game.atlas;
        StringBuilder builder = new StringBuilder();
        // The preview region name is the stadium name followed by "Menu", so each stadium needs
        // such a region in the atlas.
        TextureAtlas.AtlasRegion region = FixtureKeys.regionByName(builder, this.screen.stadiumNames.get(matchScreen.stadiumIndex), "Menu", assets);
        arrow.setDrawable(new TextureRegionDrawable(region));
        Label label = this.stadiumLabel;
        StringBuilder builder1 = FixtureKeys.newBuilder("Campo ");
        // The caption drops the stadium name's first five characters, so "campo1" shows as "Campo
        // 1"; names shorter than five characters throw.
        label.setText(builder1.append(this.screen.stadiumNames.get(matchScreen.stadiumIndex).substring(5)).toString());
        return false;
    }
}
