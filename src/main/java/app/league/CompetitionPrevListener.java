/*
 * On each touch, plays the click sound if the sound preference allows it and steps the league
 * menu's selectedIndex back. LeagueMenuScreen.refreshDivisionCard then redraws the given icon and
 * name label from the new index. It returns false, so the touch is not marked handled.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;

public class CompetitionPrevListener extends InputListener {
    public final LeagueMenuScreen owner;
    public final Image iconImage;
    public final Label nameLabel;

    public CompetitionPrevListener(LeagueMenuScreen menu, Image icon, Label label) {
        this.owner = menu;
        this.iconImage = icon;
        this.nameLabel = label;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) this.owner.game.activity).prefs.getBoolean("sound.enabled", true)) {
            this.owner.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // Index 0 wraps to the last entry; with four competitions, 0 becomes 3.
        if (this.owner.selectedIndex > 0) {
            this.owner.selectedIndex--;
        } else {
            this.owner.selectedIndex = this.owner.competitions.size() - 1;
        }
        LeagueMenuScreen.refreshDivisionCard(this.owner, this.iconImage, this.nameLabel);
        return false;
    }
}
