/*
 * Runs a 64-team cup whose shared state is groups, week and twoLegged. startCompetition swaps
 * incoming teams for outgoing ones in allTeamsCopa from index 60 onward and deals those teams into
 * 8 groups of 8 for round-robin weeks. At week 14, finishRound spreads positions 0–3 of every
 * group into 4 new groups of 8. Weeks 15–20 play ties on fixed pairings set by prepareRound, and
 * after weeks 16, 18 and 20 the winners form 2×8, 1×8 and finally 1×4 groups.
 */
package app.game.tournament;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.RoundRobinSchedule;
import app.game.TeamData;
import com.badlogic.gdx.Gdx;

import com.belmerio.aircampeonato.AndroidLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CopaGroupScreen extends PagedTeamTable {
	public RoundRobinSchedule groupFixtures;
	public TeamData[][] groups;
	/**
	 * startCompetition replaces outgoingTeams[k] with incomingTeams[k], matched by name, so both
	 * arrays need at least four entries.
	 */
	public TeamData[] outgoingTeams;
	public TeamData[] incomingTeams;
	public CopaGroupScreen (String titleText, String championshipText) {
		super(titleText, championshipText);
	}
	/**
	 * Knockout banners, indexed by week − 15 for weeks 15 to 20.
	 */
	public String[] names  = {"PRIMEIRA FASE - IDA", "PRIMEIRA FASE - VOLTA", "SEGUNDA FASE - IDA", "SEGUNDA FASE - VOLTA", "TERCEIRA FASE - IDA", "TERCEIRA FASE - VOLTA"};

	@Override public void prepareRound (int teamCount) {
		// Weeks inside the schedule take their pairings from groupFixtures; later weeks use the
		// fixed knockout pairings below.
		if (week < groupFixtures.schedule.size()) {
			int firstHalf = teamCount / 2;
			secondIndexes = new int[firstHalf];
			firstIndexes = new int[firstHalf];

			for (int i = 0; i < secondIndexes.length; i++) {
				firstIndexes[i] = groupFixtures.getHomeTeam(week, i);
				secondIndexes[i] = groupFixtures.getAwayTeam(week, i);
			}
			twoLegged = false;
		}else{
			switch (week) {
			case 15:
			case 17:
			case 19:
				// Each 8-team group is paired as positions 0–3, 1–2, 4–7 and 5–6; odd weeks list
				// 3, 2, 7, 6 first, and even weeks swap the sides and set twoLegged.
				secondIndexes = new int[] {0, 1, 4, 5};
				firstIndexes = new int[] {3, 2, 7, 6};
				twoLegged = false;
				break;
			case 16:
			case 18:
			case 20:
				firstIndexes = new int[] {0, 1, 4, 5};
				secondIndexes = new int[] {3, 2, 7, 6};
				twoLegged = true;
				break;
			// Any other week past the schedule keeps the previous arrays and flag.
			default:
				break;
			}
		}
	}
	@Override public void loadState (GameActivity activity, int liga) {
		groups = ((AndroidLauncher)activity).loadMatrix("teamsLigaD4" + liga);
		groupFixtures = ((AndroidLauncher)activity).loadRecord("prefFixturesD4" + liga);
		// twoLegged is restored from storage so that a resumed second leg keeps its flag.
		twoLegged = ((AndroidLauncher)activity).prefs.getBoolean("isAwayLigaD4" + liga, false);
		currentTeam = ((AndroidLauncher)activity).loadObject("teamSelected" + liga);
		otherTeam = ((AndroidLauncher)activity).loadObject("team_2" + liga);
		week = ((AndroidLauncher)activity).prefs.getInt("roundLigaD4" + liga, 0);
	}
	@Override public boolean playRound () {
		otherTeam = null;
		boolean finished = false;
		// Every group advances; the result is true if any group's advanceRound returned true.
		for (int i = 0; i < groups.length; i++) {
			if (advanceRound(groups[i], true, false)) {
				finished = true;
			}
		}
		return finished;
	}
	@Override public void startCompetition () {
		groups = new TeamData[8][8];
		int l =0;
		int c =0;
		final MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
		int liga =  ((AndroidLauncher)mainGame.activity).prefs.getInt("liga", 0);
		TeamData[] allTeamsCopa = ((AndroidLauncher)mainGame.activity).loadObjectArray("allTeamsCopa" + liga);

		// Cup teams start at index 60, after the three series slices 0–59.
		for (int i = 60; i < allTeamsCopa.length; i++) {
			 for(int newIndex = 0; newIndex < 4; newIndex++){
				 if (allTeamsCopa[i].name.equals(outgoingTeams[newIndex].name)) {
					 // The swapped-in team gets id 60 here, but the copy made into groups just
					 // below gives it id i, so that 60 is not kept.
					 allTeamsCopa[i] = new TeamData(incomingTeams[newIndex].name, incomingTeams[newIndex].shortName, 60, incomingTeams[newIndex].strength);
				 }
			 }
			 groups[l][c] = new TeamData(allTeamsCopa[i].name, allTeamsCopa[i].shortName, i, allTeamsCopa[i].strength);
				// c runs 0–7 and then wraps to the next group, so index 60 + k lands in group k /
				// 8, slot k % 8; for example, 75 goes to group 1, slot 7.
				if (c > 6) {
					c = 0;
					l++;
				} else {
					c++;
				}
		}
		int l1 =0;
		int c1 =0;
		// Writes the 64 grouped teams back to positions 60–123, with ids equal to those positions.
		for (int i = 60; i < 124; i++) {
			allTeamsCopa[i] = new TeamData(groups[l1][c1].name, groups[l1][c1].shortName, i, groups[l1][c1].strength);
			 if (c1 > 6) {
				 c1 = 0;
					l1++;
				} else {
					c1++;
				}
		}
		((AndroidLauncher)mainGame.activity).saveRecord("prefFixturesD4" + liga, new RoundRobinSchedule(8));
		((AndroidLauncher)mainGame.activity).saveObjectArray("allTeamsCopa" + liga, allTeamsCopa);
		// week restarts at 0 for the new group stage.
		week = 0;
	}
	@Override public void saveState (GameActivity activity, int liga) {
		// Unlike the group array, twoLegged and week are saved even when groups is null.
		if (groups != null) ((AndroidLauncher)activity).saveMatrix("teamsLigaD4" + liga, groups);
		((AndroidLauncher)activity).saveBoolean("isAwayLigaD4" + liga, twoLegged);
		((AndroidLauncher)activity).saveInt("roundLigaD4" + liga, week);
		if (otherTeam != null) {
			((AndroidLauncher)activity).saveObject("teamSelected" + liga, currentTeam);
			((AndroidLauncher)activity).saveObject("team_2" + liga, otherTeam);
		}
	}
	@Override public void sortTables () {
		
		// Tables are re-sorted only during group weeks; in knockout weeks, groups keep the
		// positions that the fixed tie pairings refer to.
		if(week <= 14) {
		for (int i = 0; i < groups.length; i++) {
			sortByStanding(groups[i]);
		}
		}
	}
	@Override public void finishRound () {
		int teamCount=0;
		for (int i = 0; i < groups.length; i++) {
			teamCount = groups[i].length;
			// Rebuilds this week's pairings before week is advanced, so the winner step below uses
			// the ties just played.
			prepareRound(teamCount);
		}
		if(week == 14) {
			TeamData[][] groupState = new TeamData[4][8];
			int[][] idGroups = new int[8][8]; // each row is a rotation of the group indices
		    int number = 1; 
		    List<int[]> listTeams = new ArrayList<>();
		    for (int i = 0; i < idGroups.length; i++, number++) {
		        for (int j = 0; j < idGroups[i].length; j++) {
		            if (number == 8) {
		                number = 0;
		            }
		            idGroups[i][j] = number;
		            number++;
		        }
		        listTeams.add(idGroups[i]);
		    }
		    // Shuffling whole rows keeps each column a permutation of groups 0–7.
		    Collections.shuffle(listTeams);
		    TeamData[][] lastStateGroup = new TeamData[8][4];
		    for (int i = 0; i < listTeams.size(); i++) {
		        for (int j = 0; j < listTeams.get(i).length/2; j++) {
		            // Row r, column j takes position j of group row[j]; because the rows are
		            // rotations, positions 0–3 of every group are each picked exactly once, 32
		            // teams in all.
		            lastStateGroup[i][j] = groups[listTeams.get(i)[j]][j];
		        }
		    }
		    int l=0;
		    int c=0;
		    for (int i = 0; i < groupState.length; i++) {
		        for (int j = 0; j < groupState[i].length; j++) { 
					// Two rows of lastStateGroup fill each new 8-team group, and the new id is the
					// source row l, not the new group index.
					groupState[i][j] = new TeamData(lastStateGroup[l][c].name, lastStateGroup[l][c].shortName, l, lastStateGroup[l][c].strength);    
		            if (c==3) {
		                c = 0;
		                l++;
		            }else {
		                c++;
		            }   
		        }
		    }
		    groups = groupState;
		}else if (week == 16 || week == 18 || week == 20) {
			int ii= 0,jj= 0;
			int i,j;
			// n × m sizes the next stage: week 16 gives 2×8 from 16 ties, week 18 gives 1×8 from
			// 8, and week 20 gives 1×4 from 4.
			int n = 2;
			int m = 8;
			if(week == 18) {
				n = 1;
			}else if( week == 20) {
				n = 1;
				m = 4;
			}
			
			TeamData[][] groupState = new TeamData[n][m];
			for (i = 0; i < groupState.length ; i++) {
		        for (j = 0; j < groupState[i].length; j++){
		        	// jj walks the four ties of groups[ii] and then moves to the next group, so at
		        	// week 16 groupState[0] holds the winners of groups 0 and 1; each winner's id
		        	// becomes ii.
		        	groupState[i][j] = winnerByTiebreak(groups[ii][firstIndexes[jj]], groups[ii][secondIndexes[jj]]);
		            groupState[i][j] = new TeamData(groupState[i][j].name, groupState[i][j].shortName,ii, groupState[i][j].strength); 
		            jj++;
		            if (jj == 4) {
		                jj  = 0;
		                ii++;
		            }
		        }
			}
			groups = groupState;
		}
       // week advances after every call, whichever branch ran.
       week++;
	}
	@Override public void applyPlayerResult (boolean matchCompleted) {
		// The group weeks pass false to updateStandings.
		boolean groupStage = week < groupFixtures.schedule.size();
		// Knockout weeks pass true, and every group gets the same arguments.
		for (int i = 0; i < groups.length; i++)
			updateStandings(groups[i], groupStage == false, matchCompleted);
	}
	/**
	 * No coins are added for this competition.
	 */
	@Override public void awardCoins () {
		
	}
	@Override public void showPage (int page) {
		if (page == 0) {
			// During group weeks, currentPage selects the group shown, and the count passed is the
			// full 64.
			if(week <= 14) {
				buildBanner("TABELA  -  GRUPO " + (currentPage + 1), page);
				row();
				buildTeamTable(groups[currentPage], 64, 8);
			}else if (week < 21) {
				buildBanner(names[week - 15], page);
				row();
				// The count passed shrinks by stage: 32 at weeks 15–16, 16 at weeks 17–18 and 8 at
				// weeks 19–20.
				buildScoreTable(groups[currentPage], groups.length * groups[0].length, false, 4);
			}else{
				// After week 20, groups[0] holds the four final winners, which are shown as
				// promoted.
				buildBanner("PROMOÇÃO", page);
				row();
				buildRouteTable("", "SÉRIE D ---> SÉRIE C", null, groups[0], 100);
			}
		} 
		else if (page == 3) {
				// Page 3 shows the promotion route whatever the week.
				buildBanner("PROMOÇÃO", page);
				row();
				buildRouteTable("", "SÉRIE D ---> SÉRIE C", null, groups[0], 100);
		} else {
			if(week <= 14) {
				buildBanner("SEMANA " + (week + 1), page);
				row();
				if (page == 1) {
					buildScoreTable(groups[currentPage], 64, false, 4);
				} else if (page == 2) {
					buildScoreTable(groups[currentPage], 64, true, 4);
				}
			}else{
				buildBanner(names[week - 15], page);
				row();
				if (page == 1) {
					buildScoreTable(groups[currentPage], groups.length * groups[0].length, false, 4);
				} else if (page == 2) {
					buildScoreTable(groups[currentPage], groups.length * groups[0].length, true, 4);
				}
			}
		}
	}
}
