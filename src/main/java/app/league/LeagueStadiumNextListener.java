/*
 * Moves the stadium choice of a LeagueMatchSetupScreen forward by one, wrapping to the first
 * stadium after the last unlocked one. It then swaps the preview image and caption to match. The
 * screen's stadiumIndex is shared state that its back button later saves.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LeagueStadiumNextListener extends InputListener {
    public final LeagueMatchSetupScreen selector;
    public final Label campoLabel;
    public final Image campoImage;
    public LeagueStadiumNextListener(LeagueMatchSetupScreen selector, Image campoImage, Label campoLabel) {
        this.selector = selector;
        this.campoImage = campoImage;
        this.campoLabel = campoLabel;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        AndroidLauncher androidLauncher = (AndroidLauncher) selector.game.activity;
        boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
        if (soundsEnabled) {
            Sound clickSound = selector.game.assets.get("audio/nextButton.wav", Sound.class);
            clickSound.play();
        }

        // With only the three default stadiums, index 2 wraps to 0.
        if (selector.stadiumIndex < selector.stadiumIds.size() - 1) {
            selector.stadiumIndex++;
        }
        else {
            selector.stadiumIndex = 0;
        }

        // The region name is the id plus Menu, for example campo2Menu. substring(5) below turns
        // campo2 into Campo 2.
        campoImage.setDrawable(new TextureRegionDrawable(selector.game.atlas.findRegion(selector.stadiumIds.get(selector.stadiumIndex) + "Menu")));
        campoLabel.setText("Campo " + selector.stadiumIds.get(selector.stadiumIndex).substring(5));
        return false;
    }

}
