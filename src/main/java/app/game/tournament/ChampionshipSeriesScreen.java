/*
 * Runs one of the Série A, B or C league tables, choosing each branch by comparing the subtitle
 * text. loadState and saveState move the teams, fixtures, selected pair and week through keys that
 * end in the league slot. startCompetition swaps arriving teams into the bottom four places (Série
 * A) or into four places at each end (Série B and C), renumbers the 20 teams, and writes them into
 * slice 0–19, 20–39 or 40–59 of the shared allTeamsCopa array. The four-team getters, coin rewards
 * and page 3 read fixed table positions, so they give standings only once sortByStanding has
 * ordered seriesTeams.
 */
package app.game.tournament;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.RoundRobinSchedule;
import app.game.TeamData;
import app.league.LeagueMenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ChampionshipSeriesScreen extends PagedTeamTable {

	public ChampionshipSeriesScreen (String titleText, String championshipText) {
		super(titleText, championshipText);
	}

	public TeamData[] previousTeams; // teams arriving from the neighbouring series
	/**
	 * Filled by getTopFourTeams; for Série A it holds the last four places, not the first four.
	 */
	public TeamData[] topFourTeams;
	public TeamData[] bottomFourTeams; // teams promoted from the series below

	/**
	 * Filled by getLowerFourTeams, and only for Série B and C.
	 */
	public TeamData[] lowerSeriesTeams;
	/**
	 * Pairing source for prepareRound, loaded under prefFixtures plus the league slot;
	 * startCompetition replaces it in storage only for Série A.
	 */
	public RoundRobinSchedule fixtures;
	/**
	 * The teams of the series shown; after sortByStanding, position 0 is the leader, which
	 * finishRound and awardCoins rely on.
	 */
	public TeamData[] seriesTeams;

	/**
	 * Fills the pairing arrays for the current week. 20 teams give 10 pairings.
	 */
	@Override public void prepareRound (int teamCount) {
		// Integer division, so an odd count leaves one team unpaired; for example, 21 teams give
		// 10 pairings.
		int firstHalf = teamCount /2;
		secondIndexes = new int[firstHalf];
		firstIndexes = new int[firstHalf];

		for (int i = 0; i < secondIndexes.length; i++) {
			// Pairings come from the schedule at the inherited week counter, so week must be
			// loaded or advanced before this runs.
			firstIndexes[i] = fixtures.getHomeTeam(week, i);
			secondIndexes[i] = fixtures.getAwayTeam(week, i);
		}
	}
	@Override public void loadState (GameActivity activity, int liga) {
		// Any subtitle other than Série A or B falls through to the Série C key, teamsLigaD3.
		if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
			seriesTeams = ((AndroidLauncher)activity).loadObjectArray("teamsLigaD1" + liga);
			
		} else if (subtitle.equals("BRASILEIRÃO SÉRIE B")) {
			seriesTeams = ((AndroidLauncher)activity).loadObjectArray("teamsLigaD2" + liga);
		} else {
			seriesTeams = ((AndroidLauncher)activity).loadObjectArray("teamsLigaD3" + liga);
		}
		// Fixtures, selected pair and week use keys shared by all three series; only the team
		// array key differs.
		fixtures = ((AndroidLauncher)activity).loadRecord("prefFixtures" + liga);
		currentTeam = ((AndroidLauncher)activity).loadObject("teamSelected" + liga);
		otherTeam = ((AndroidLauncher)activity).loadObject("team_2" + liga);
		// Defaults to week 0 when nothing was saved for this slot.
		week = ((AndroidLauncher)activity).prefs.getInt("week" + liga, 0);
	}
	/**
	 * Clears the opponent first so saveState skips re-saving the pairing.
	 */
	@Override public boolean playRound () {
		otherTeam = null;
		return advanceRound(seriesTeams, true, false);
	}
	@Override public void startCompetition () {
		if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
			// i runs from 3 down to 0, so with 20 teams slots 16, 17, 18 and 19 receive
			// previousTeams[0..3] in order, each rebuilt with its slot as id.
			for (int i = 3; i >= 0; i--) {
				seriesTeams[seriesTeams.length - 1 - i] = new TeamData(previousTeams[3 - i].name, previousTeams[3 - i].shortName, seriesTeams.length - 1 - i, previousTeams[3 - i].strength);
			}
		}
		else if (subtitle.equals("BRASILEIRÃO SÉRIE B") || subtitle.equals("BRASILEIRÃO SÉRIE C")) {
			// Série B and C put previousTeams[0..3] into slots 0–3 and bottomFourTeams[0..3] into
			// slots 16–19, replacing the teams that held those places.
			for (int i = 0; i <= 3; i++) {
				seriesTeams[i] = new TeamData(previousTeams[i].name, previousTeams[i].shortName, i, previousTeams[i].strength);
			}
			for (int i = 3; i >= 0; i--) {
				seriesTeams[seriesTeams.length - 1 - i] = new TeamData(bottomFourTeams[3 - i].name, bottomFourTeams[3 - i].shortName, seriesTeams.length - 1 - i, bottomFourTeams[3 - i].strength);
			}
		}
		// The league slot is read from the shared preferences here, not passed in as a parameter.
		MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
		int liga =  ((AndroidLauncher)mainGame.activity).prefs.getInt("liga", 0);
		TeamData[] allTeamsCopa = ((AndroidLauncher)mainGame.activity).loadObjectArray("allTeamsCopa" + liga);
		if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {

			// Both arrays get new TeamData objects whose id equals the position; the fixed count
			// of 20 requires seriesTeams to hold at least 20 entries. Only this branch also stores
			// a fresh 20-team RoundRobinSchedule under prefFixtures.
			for (int i = 0; i < 20; i++) {
				allTeamsCopa[i] = new TeamData(seriesTeams[i].name, seriesTeams[i].shortName, i, seriesTeams[i].strength);
				seriesTeams[i] = new TeamData(seriesTeams[i].name, seriesTeams[i].shortName, i, seriesTeams[i].strength);
			}
			((AndroidLauncher)mainGame.activity).saveRecord("prefFixtures" + liga, new RoundRobinSchedule(20));
		} else{
			if(subtitle.equals("BRASILEIRÃO SÉRIE B")) {
				// Série B teams take ids 20–39, their allTeamsCopa positions, so seriesTeams[0]
				// gets id 20 and ids no longer match positions in seriesTeams.
				for (int i = 20; i < 40; i++) {
					allTeamsCopa[i] = new TeamData(seriesTeams[i - 20].name, seriesTeams[i - 20].shortName, i, seriesTeams[i - 20].strength);
					seriesTeams[i - 20] = new TeamData(seriesTeams[i - 20].name, seriesTeams[i - 20].shortName, i, seriesTeams[i - 20].strength);
				}
			} else{
				// Série C uses ids and allTeamsCopa positions 40–59.
				for (int i = 40; i < 60; i++) {
					allTeamsCopa[i] = new TeamData(seriesTeams[i - 40].name, seriesTeams[i - 40].shortName, i, seriesTeams[i - 40].strength);
					seriesTeams[i - 40] = new TeamData(seriesTeams[i - 40].name, seriesTeams[i - 40].shortName, i, seriesTeams[i - 40].strength);
				}
			}
		}
		
		((AndroidLauncher)mainGame.activity).saveObjectArray("allTeamsCopa" + liga, allTeamsCopa);
	}
	/**
	 * Persists the state loaded in loadState. The team pair is saved only while otherTeam is
	 * set, which playRound clears.
	 */
	@Override public void saveState (GameActivity activity, int liga) {
		// Uses the same subtitle-to-key mapping as loadState, so a save and a load under the same
		// subtitle use the same key.
		if (seriesTeams != null) {
			if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
				((AndroidLauncher)activity).saveObjectArray("teamsLigaD1" + liga, seriesTeams);
			} else if(subtitle.equals("BRASILEIRÃO SÉRIE B")){
				((AndroidLauncher)activity).saveObjectArray("teamsLigaD2" + liga, seriesTeams);
			} else{
				((AndroidLauncher)activity).saveObjectArray("teamsLigaD3" + liga, seriesTeams);
			}
		}
		if (otherTeam != null) {
			((AndroidLauncher)activity).saveObject("teamSelected" + liga, currentTeam);
			((AndroidLauncher)activity).saveObject("team_2" + liga, otherTeam);
		}
	}
	@Override public void sortTables () {
		sortByStanding(seriesTeams);
	}
	@Override public void finishRound () {
		// Only Série A records a winner and a runner-up; it sorts first so that positions 0 and 1
		// hold the top two.
		if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
			sortByStanding(seriesTeams);
			final MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
			int liga =  ((AndroidLauncher)mainGame.activity).prefs.getInt("liga", 0);
			((AndroidLauncher)mainGame.activity).saveObject("ligaWinner" + liga, seriesTeams[0]);
			((AndroidLauncher)mainGame.activity).saveObject("liga2ndPlace" + liga,seriesTeams[1]);
		}
	}
	@Override public void applyPlayerResult (boolean matchCompleted) {
		updateStandings(seriesTeams, false, matchCompleted);
	}
	// Série A: the last four teams; Série B/C: the first four teams
	public TeamData[] getTopFourTeams() {
		int lastSlot;
		if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
			topFourTeams = new TeamData[4];
			lastSlot = 3;
			// lastSlot − i keeps table order: with 20 teams, i = 3 puts seriesTeams[16] in slot 0
			// and i = 0 puts seriesTeams[19] in slot 3.
			for (int i = topFourTeams.length - 1; i >= 0; i--) {
				topFourTeams[lastSlot - i] = seriesTeams[seriesTeams.length - 1 - i];
			}
		} else if(subtitle.equals("BRASILEIRÃO SÉRIE B") || subtitle.equals("BRASILEIRÃO SÉRIE C")) {
			topFourTeams = new TeamData[4];
			for (int i = 0; i < topFourTeams.length; i++) {
				topFourTeams[i] = seriesTeams[i];
			}	
		}
	
		// If the subtitle matches neither branch, the field's earlier value, null until first
		// filled, is returned unchanged.
		return topFourTeams;
	}
	// Série B/C: the last four teams
	public TeamData[] getLowerFourTeams() {

		int lastSlot;
		if(subtitle.equals("BRASILEIRÃO SÉRIE B") || subtitle.equals("BRASILEIRÃO SÉRIE C")) {
			lowerSeriesTeams = new TeamData[4];
			lastSlot = 3;
			for (int i = lowerSeriesTeams.length - 1; i >= 0; i--) {
				lowerSeriesTeams[lastSlot - i] = seriesTeams[seriesTeams.length - 1 - i];
			}
		}
		
		// For Série A the array is not rebuilt, so the earlier value, or null, is returned.
		return lowerSeriesTeams;
	}
	@Override public void awardCoins () {
		if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
			// Matches the player's team by name against places 1 to 7, adding 60, 50, 40, 30, 20,
			// 10 or 5 to the shared static total; any lower place adds nothing.
			if (seriesTeams[0].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 60;
			} else if (seriesTeams[1].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 50;
			} else if (seriesTeams[2].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 40;
			} else if (seriesTeams[3].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 30;
			} else if (seriesTeams[4].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 20;
			} else if (seriesTeams[5].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 10;
			} else if (seriesTeams[6].name.equals(currentTeam.name)) {
				LeagueMenuScreen.coinReward += 5;
			}
		}
	}
	@Override public void showPage (int page) {
		// Page 0 shows the standings, pages 1 and 2 the week's scores, and page 3 the season
		// summary.
		if (page == 0) {
			buildBanner("TABELA", page);
			row();
			buildTeamTable(seriesTeams, seriesTeams.length, 8);
		}else if (page == 3) {
				String titulo;
				if (subtitle.equals("BRASILEIRÃO SÉRIE A")) {
					titulo = "VENCEDOR";
				} else {
					titulo = "DESPROMOÇÃO  E  PROMOÇÃO";
					
				}
			buildBanner(titulo, page);
			row();

			final MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
			if(subtitle.equals("BRASILEIRÃO SÉRIE A")) {
				Table table = new Table(null);
				table.setBackground(new TextureRegionDrawable(mainGame.atlas.findRegion("tableTrophy")));
				// Flag regions are looked up by team name plus Flag; the champion's flag appears
				// on both sides of its name.
				table.add(new Image(mainGame.atlas.findRegion(seriesTeams[0].name + "Flag"))); 
				// Gold text colour from 0–255 components scaled to 0–1; alignment 1 centres the
				// label.
				Label label = new Label(seriesTeams[0].shortName, new Label.LabelStyle(mainGame.font, new Color(242/255f, 203/255f, 53/255f, 1f)));
				label.setAlignment(1);
				Cell lblC = table.add(label);
				lblC.width(180f);
				lblC.padRight(20f);
				lblC.padLeft(20f);
				
				table.add(new Image(mainGame.atlas.findRegion(seriesTeams[0].name + "Flag"))); 
				Cell tableCell = add(table);
				tableCell.colspan(2);
				tableCell.padTop(-5f);
				// The second padTop call overrides the first, so the cell's top padding ends up at
				// 140.
				tableCell.padTop(140f);
				row();
				Cell imageCell = add(new Image(mainGame.atlas.findRegion("ligaTrophy")));
				// Negative top padding pulls the trophy image up over the table cell above it.
				imageCell.padTop(-230f);
				imageCell.colspan(2);
				row();
				TeamData[] relegatedTeams = new TeamData[4];
				// The same reversal as in getTopFourTeams: relegatedTeams holds the last four
				// places in table order.
				for (int i = 3; i >= 0; i--) {
					relegatedTeams[3 - i] = seriesTeams[seriesTeams.length - 1 - i];
				}
				
				// Série A passes null as the upward list, so only the four relegated teams are
				// routed.
				buildRouteTable("", "SÉRIE A ---> SÉRIE B", null, relegatedTeams, 20);
			}
			else if(subtitle.equals("BRASILEIRÃO SÉRIE B")) {
				TeamData[] relegatedTeams = new TeamData[4];
				for (int i = 3; i >= 0; i--) {
					relegatedTeams[3 - i] = seriesTeams[seriesTeams.length - 1 - i];
				}
				// Série B and C pass the whole table as the upward list, alongside the last four
				// places.
				buildRouteTable("SÉRIE B ---> SÉRIE A", "SÉRIE B ---> SÉRIE C",seriesTeams, relegatedTeams, 80);
				
			}else{
				TeamData[] relegatedTeams = new TeamData[4];
				for (int i = 3; i >= 0; i--) {
					relegatedTeams[3 - i] = seriesTeams[seriesTeams.length - 1 - i];
				}
				buildRouteTable("SÉRIE C ---> SÉRIE B", "SÉRIE C ---> SÉRIE D",seriesTeams, relegatedTeams, 80);
				
			}
		} 
		else {
			// The banner shows week + 1 because week counts from 0.
			buildBanner("SEMANA " + (week + 1), page);
			row();
			// Pages 1 and 2 differ only in the boolean passed to buildScoreTable.
			if (page == 1) {
				buildScoreTable(seriesTeams, seriesTeams.length, false, 5);
			} else if (page == 2) {
				buildScoreTable(seriesTeams, seriesTeams.length, true, 5);
			}
		}
	}
}
