/*
 * Works on the shared stadiumIndex of a LeagueMatchSetupScreen, the same field the forward
 * listener changes and the back button saves. It refreshes the image and label the screen built
 * for its stadium panel.
 */
package app.league;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Steps the stadium choice backward, wrapping around. It then swaps the stadium image and updates
 * the caption to match.
 */
public class LeagueStadiumPrevListener extends InputListener {
    public final LeagueMatchSetupScreen state;
    public final Image image;
    public final Label label;

    public LeagueStadiumPrevListener(LeagueMatchSetupScreen state, Image button, Label label) {
        this.state = state;
        this.image = button;
        this.label = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.get("audio/nextButton.wav", Sound.class).play();

        // At index 0 the choice jumps to the last unlocked stadium, for example 4 when five
        // stadiums are listed. Otherwise it decreases by one.
        if (state.stadiumIndex > 0)
            state.stadiumIndex--;
        else
            state.stadiumIndex = state.stadiumIds.size()-1;

        // Looks up the region named after the id with Menu appended, as the screen does when it
        // first builds the image.
        this.image.setDrawable(new TextureRegionDrawable(
                state.game.atlas.findRegion(
                        new StringBuilder().append(state.stadiumIds.get(state.stadiumIndex)).append("Menu").toString())));

        // Drops the five-character prefix, so campo7 becomes Campo 7.
        label.setText(new StringBuilder().append("Campo ").append(state.stadiumIds.get(state.stadiumIndex).substring(5)).toString());

        return false;
    }
}
