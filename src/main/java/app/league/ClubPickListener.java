/*
 * Marks one club as the user's pick in a grid of club cells and shows the choice by swapping cell
 * images. On a touch, the screen's selectedTeam is set from the teams entry at this listener's
 * index, that cell is refilled with a "select" button and every other cell with a "noSelect"
 * button. The screen's name label is then updated to match.
 */
package app.league;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Marks one home team as selected in a grid: the chosen cell shows "select" and every other cell
 * shows "noSelect".
 */
public class ClubPickListener implements EventListener{

	public final int index;
	public final Table[] tables;
	public final MatchSetupScreen owner;

	public ClubPickListener(MatchSetupScreen owner, int index, Table[] tables) {

		this.owner = owner;
		this.index = index;
		this.tables = tables;

	}// ClubPickListener

	@Override
	public boolean handle(Event event) {

		// Only events whose string form is "touchDown" act; the owner's teams array and the tables
		// array are both indexed by index, so they must line up entry for entry.
		if (event.toString().equals("touchDown")) {

			owner.selectedTeam = owner.teams[index];

			tables[index].clearChildren();
			tables[index].add(
					new ImageButton(new TextureRegionDrawable(owner.game.atlas.findRegion("select"))));

			// Every other cell is rebuilt, so the previous pick's highlight is cleared without
			// tracking which one it was.
			for (int i = 0; i < tables.length; i = i + 1) {

				if (i != index) {

					tables[i].clearChildren();
					tables[i].add(
							new ImageButton(new TextureRegionDrawable(owner.game.atlas.findRegion("noSelect"))));

				}

			}

			owner.yourTeamLabel.setText(owner.selectedTeam.name);

		}

		// Returning false leaves the event unhandled.
		return false;

	}// handle

}
