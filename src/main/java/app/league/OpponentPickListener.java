/*
 * Handles touches on one opponent entry of the match setup screen. It stores the team at its index
 * as selectedOpponent, gives that entry's button table a "select" image, gives every other table a
 * "noSelect" image, and writes the team's short name into the opponent label. Each entry has its
 * own instance carrying its index, and all instances share the same teamButtons array, so exactly
 * one entry shows as selected.
 */
package app.league;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class OpponentPickListener implements EventListener {
    public final MatchSetupScreen screen;
    public final int index;
    public final Table[] teamButtons;

    public OpponentPickListener(MatchSetupScreen matchScreen, int chosen, Table[] buttons) {
        this.screen = matchScreen;
        this.index = chosen;
        this.teamButtons = buttons;
    }

    @Override
    public boolean handle(Event event) {
        // Only events whose string form is "touchDown" change the selection. Both paths return
        // false, so the event is never claimed.
        if (event.toString().equals("touchDown")) {
            // index must be valid in both screen.teams and teamButtons.
            this.screen.selectedOpponent = this.screen.teams[this.index];
            // Each table is emptied before a new image is added, so repeated picks never stack
            // images.
            this.teamButtons[this.index].clearChildren();
            this.teamButtons[this.index].add(new ImageButton(new TextureRegionDrawable(this.screen.game.atlas.findRegion("select"))));
            for (int i = 0; i < this.teamButtons.length; ++i) {
                if (i != this.index) {
                    this.teamButtons[i].clearChildren();
                    this.teamButtons[i].add(new ImageButton(new TextureRegionDrawable(this.screen.game.atlas.findRegion("noSelect"))));
                }
            }
            this.screen.opponentLabel.setText(this.screen.selectedOpponent.shortName);
            return false;
        }
        return false;
    }
}
