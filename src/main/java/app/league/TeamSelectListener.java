/*
 * Marks one team as the league pick in a grid of team cells. On a touchDown event the owner's
 * selectedTeam is taken from allTeams at this listener's index, that cell is refilled with a
 * "select" button and all other cells with "noSelect". The owner's label then shows the team name.
 */
package app.league;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TeamSelectListener implements EventListener{

	public final int index;
	public final Table[] tables;
	public final LeagueSetupScreen owner;

	public TeamSelectListener(LeagueSetupScreen owner, int index, Table[] tables) {

		this.owner = owner;
		this.index = index;
		this.tables = tables;

	}// TeamSelectListener

	@Override
	public boolean handle(Event event) {

		if (event.toString().equals("touchDown")) {

			// allTeams and tables are both indexed by index, so the two arrays must stay aligned
			// entry for entry.
			owner.selectedTeam = owner.allTeams[index];

			tables[index].clearChildren();
			tables[index].add(
					new ImageButton(new TextureRegionDrawable(owner.game.atlas.findRegion("select"))));

			// Every other cell is rebuilt, clearing the old highlight without tracking the
			// previous pick.
			for (int i = 0; i < tables.length; i = i + 1) {

				if (i != index) {

					tables[i].clearChildren();
					tables[i].add(
							new ImageButton(new TextureRegionDrawable(owner.game.atlas.findRegion("noSelect"))));

				}

			}

			owner.selectedTeamLabel.setText(owner.selectedTeam.name);

		}

		return false;

	}// handle

}
