/*
 * On each touch, plays the click sound if the sound preference allows it and steps the league
 * menu's selectedIndex forward. LeagueMenuScreen.refreshDivisionCard then redraws the given icon
 * and name label from the new index. It returns false, so the touch is not marked handled.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;

public class CompetitionNextListener extends InputListener {
    public final LeagueMenuScreen owner;
    public final Image iconImage;
    public final Label nameLabel;

    public CompetitionNextListener(LeagueMenuScreen menu, Image icon, Label label) {
        this.owner = menu;
        this.iconImage = icon;
        this.nameLabel = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) this.owner.game.activity).prefs.getBoolean("sound.enabled", true)) {
            this.owner.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // The last index wraps to 0; with four competitions, 3 becomes 0.
        if (this.owner.selectedIndex < this.owner.competitions.size() - 1) {
            ++this.owner.selectedIndex;
        } else {
            this.owner.selectedIndex = 0;
        }
        LeagueMenuScreen.refreshDivisionCard(this.owner, this.iconImage, this.nameLabel);
        return false;
    }
}
