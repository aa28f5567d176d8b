/*
 * Runs a multi-phase cup on a paged team table, with round as an index into fases: qualifying ties
 * in rounds 0–5, a six-matchday group stage in rounds 6–11, two-legged knockouts in rounds 12–17
 * and a single final in round 18. startCompetition seeds slots from saved team arrays and builds
 * the first row of six teams. Each round, prepareRound pairs slots, playRound and
 * applyPlayerResult advance every row, and finishRound turns the winners into the next round's
 * rows and then increments round. loadState and saveState keep groups, twoLegged, round and the
 * selected teams per league. showPage draws the page for the current round and mode.
 */
package app.game.tournament;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.RoundRobinSchedule;
import app.game.TeamData;
import app.league.LeagueMenuScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.Gdx;
import app.shared.util.text.FixtureKeys;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.List;

public class LibertadoresScreen extends PagedTeamTable {
   /**
    * Filled only in the first pass of round 11. Row 0 holds each group's third-placed team and row
    * 1 each group's fourth-placed team with its record, sorted by standing; the matrix is then
    * saved under the losersLibertadores key for the league.
    */
   public TeamData[][] losersGroups;
   /**
    * Indexed directly by round, so entries 0..18 line up with the phases described above; showPage
    * reads fases[round] only while round <= 18.
    */
   public String[] fases = new String[]{
      "PRIMEIRA FASE - IDA",
      "PRIMEIRA FASE - VOLTA",
      "SEGUNDA FASE - IDA",
      "SEGUNDA FASE - VOLTA",
      "TERCEIRA FASE - IDA",
      "TERCEIRA FASE - VOLTA",
      "RODADA 1",
      "RODADA 2",
      "RODADA 3",
      "RODADA 4",
      "RODADA 5",
      "RODADA 6",
      "OITAVOS-FINAL - IDA",
      "OITAVOS-FINAL - VOLTA",
      "QUARTOS-FINAL - IDA",
      "QUARTOS-FINAL - VOLTA",
      "SEMIFINAIS - IDA",
      "SEMIFINAIS - VOLTA",
      "FINAL"
   };
   /**
    * Read in the group stage with round - 6 as the matchday; startCompetition saves a fresh
    * schedule under the fixtures key but does not set this field, so it arrives through loadState.
    */
   public RoundRobinSchedule fixtures;
   /**
    * Each row is one page; in knockout rounds slots 2p and 2p+1 form tie p, in the group stage
    * each row is one group of four, and after the final it is a 1x1 matrix holding the champion.
    */
   public TeamData[][] groups;
   /**
    * Seeding list indexed by slot: slot 22 holds the previous Libertadores winner, slot 25 the
    * previous Sudamericana winner, and entries named "xxxxxx" are filled from earlier-round
    * winners at rounds 1 and 5.
    */
   public TeamData[] allTeams;
   /**
    * Static, so it is shared by all instances; while false, round 11 only stores the third and
    * fourth places and does not advance, and once true the round of 16 is drawn.
    */
   public static boolean drawComplete;
   public int round;

   /**
    * Set by showPage: 2 on group-stage pages and 4 on other pages, then passed to buildScoreTable.
    */
   public int columnCount;

   public LibertadoresScreen(String title, String subtitle) {
      super(title, subtitle);
   }

   @Override
   public void prepareRound(int teamCount) {
      // One entry per tie. For example, teamCount 6 in round 0 gives pairs (0,1), (2,3) and (4,5);
      // in round 1 the same pairs are stored as (1,0), (3,2) and (5,4).
      this.firstIndexes = new int[teamCount / 2];
      this.secondIndexes = new int[teamCount / 2];
      int pair = 0;
      // && binds tighter than ||, so this reads round < 6 || (round > 11 && round != 18):
      // qualifying and knockout rounds pair adjacent slots.
      if (this.round < 6 || this.round > 11 && this.round != 18) {
         int team = 0;
         if (this.round % 2 == 0) {
            while(true) {
               if (pair >= this.firstIndexes.length) {
                  // An even round is a first leg.
                  this.twoLegged = false;
                  break;
               }

               this.firstIndexes[pair] = team;
               this.secondIndexes[pair] = team + 1;
               ++pair;
               team += 2;
            }
         } else {
            // return leg: home and away are swapped
            while(true) {
               if (pair >= this.firstIndexes.length) {
                  // An odd round is a return leg.
                  this.twoLegged = true;
                  break;
               }

               this.secondIndexes[pair] = team;
               this.firstIndexes[pair] = team + 1;
               ++pair;
               team += 2;
            }
         }
      } else if (this.round == 18) {
         // The final fills only pair 0; the other entries of the new arrays stay 0.
         this.firstIndexes[0] = 0;
         this.secondIndexes[0] = 1;
         this.twoLegged = false;
      } else {
         // group stage takes its pairings from the round-robin schedule
         while(true) {
            if (pair >= this.secondIndexes.length) {
               this.twoLegged = false;
               break;
            }

            // Matchday round - 6 maps round 6 to the schedule's first round; pair is the match
            // number within that matchday.
            this.firstIndexes[pair] = this.fixtures.getHomeTeam(this.round - 6, pair);
            this.secondIndexes[pair] = this.fixtures.getAwayTeam(this.round - 6, pair);
            ++pair;
         }
      }

   }

   @Override
   public void loadState(GameActivity activity, int league) {
      // The cast requires the activity to be an AndroidLauncher; any other GameActivity throws
      // ClassCastException.
      AndroidLauncher launcher = (AndroidLauncher)activity;
      // These keys match the ones written by saveState, so the saved state comes back per
      // league.
      this.groups = launcher.loadMatrix(FixtureKeys.indexedKey("teamsLibertadores", league));
      this.allTeams = launcher.loadObjectArray("allTeamsLibertadores" + league);
      this.twoLegged = FixtureKeys.indexedBoolean("isAwayLibertadores", league, launcher, false);
      this.fixtures = launcher.loadRecord("fixturesLibertadores" + league);
      this.currentTeam = launcher.loadObject("teamSelected" + league);
      this.otherTeam = launcher.loadObject("team_2" + league);
      this.round = FixtureKeys.indexedInt("roundLibertadores", league, launcher);
   }

   @Override
   public boolean playRound() {
      // Clearing otherTeam makes saveState skip saving the selected teams until a new
      // opponent is set.
      this.otherTeam = null;
      // Only round 18 is flagged to advanceRound as the final.
      boolean isFinal = this.round == 18;
      boolean advanced = false;

      // The loop never stops early, so every group is advanced even after one returns true; the
      // result is true if any of them did.
      for(int g = 0; g < this.groups.length; ++g) {
         if (this.advanceRound(this.groups[g], true, isFinal)) {
            advanced = true;
         }
      }

      return advanced;
   }

   @Override
   public void startCompetition() {
      // Resetting round makes prepareRound and finishRound start from the first qualifying tie.
      this.round = 0;
      MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
      // The league number comes from the "liga" preference and defaults to 0; every key below is
      // built from it.
      int league = ((AndroidLauncher) mainGame.activity).prefs.getInt("liga", 0);
      TeamData[] sudaGroup = ((AndroidLauncher) mainGame.activity).loadObjectArray(FixtureKeys.indexedKey("allTeamsSudamericana", league));
      TeamData[] copaTeams = ((AndroidLauncher) mainGame.activity).loadObjectArray(FixtureKeys.indexedKey("allTeamsCopa", league));
      TeamData copaWinner = ((AndroidLauncher) mainGame.activity).loadObject(FixtureKeys.indexedKey("copaWinner", league));
      TeamData libertadores = ((AndroidLauncher) mainGame.activity).loadObject(FixtureKeys.indexedKey("libertadoresWinner", league));
      TeamData sudamericana = ((AndroidLauncher) mainGame.activity).loadObject(FixtureKeys.indexedKey("sudamericanaWinner", league));
      boolean libWinnerInCopa = false;
      boolean sudaWinnerInCopa = false;
      boolean libInGroup = false;
      boolean sudaInGroup = false;
      boolean sudaWinnerInGroup = false;

      int k;
      // Reads .name on both previous winners, so both must have been saved. The two flags decide
      // which of the four qualifier branches below runs.
      for(k = 0; k < copaTeams.length; ++k) {
         if (copaTeams[k].name.equals(libertadores.name)) {
            libWinnerInCopa = true;
         }

         if (copaTeams[k].name.equals(sudamericana.name)) {
            sudaWinnerInCopa = true;
         }
      }

      // the previous champions get fixed slots 22 and 25
      for(k = 0; k < this.allTeams.length; ++k) {
         if (this.allTeams[k].name.equals(libertadores.name)) {
            if (k != 22) {
               // After swapTeams on the two entries, indexes are reset to 1-based slot numbers: if
               // the winner was at k = 5, slot 22 gets index 23 and slot 5 gets index 6.
               swapTeams(this.allTeams[k], this.allTeams[22]);
               this.allTeams[22].index = 23;
               this.allTeams[k].index = k + 1;
            }

            libInGroup = true;
         }

         if (this.allTeams[k].name.equals(sudamericana.name)) {
            if (k != 25) {
               swapTeams(this.allTeams[k], this.allTeams[25]);
               this.allTeams[25].index = 26;
               this.allTeams[k].index = k + 1;
            }

            sudaInGroup = true;
         }
      }

      // qualifiers are placed at these slots in order. The first 7 entries go into allTeams and the
      // rest into sudaGroup.
      int[] indices = new int[]{26, 46, 38, 30, 35, 15, 11, 41, 29, 34, 12, 19, 4};

      // A previous Sudamericana winner held in sudaGroup is swapped with slot 25, and both
      // entries' indexes are reset to slot + 1.
      for(k = 0; k < sudaGroup.length; ++k) {
         if (sudaGroup[k].name.equals(sudamericana.name)) {
            swapTeams(sudaGroup[k], this.allTeams[25]);
            sudaGroup[k].index = k + 1;
            this.allTeams[25].index = 26;
            sudaWinnerInGroup = true;
         }
      }

      // A winner found in neither array gets a new TeamData at its fixed slot, with a 1-based
      // index built from its name, short name and strength.
      if (!sudaWinnerInGroup && !sudaInGroup) {
         this.allTeams[25] = new TeamData(sudamericana.name, sudamericana.shortName, 26, sudamericana.strength);
      }

      if (!libInGroup) {
         this.allTeams[22] = new TeamData(libertadores.name, libertadores.shortName, 23, libertadores.strength);
      }

      // first 7 go to the Libertadores, the rest to the Sudamericana
      List<TeamData> qualifiers = new ArrayList();
      // Every branch takes the first six eligible copaTeams entries, then adds the cup winner
      // unless it is already among them or holds a champion slot, then fills up to 13 while
      // skipping the cup winner and any previous winner. For example, in the first branch with the
      // winner at position 2, the qualifiers are copaTeams[0..5] and then copaTeams[6..12].
      if (!libWinnerInCopa && !sudaWinnerInCopa) {
         boolean winnerInGroup = false;
         k = 0;

         // These loops read copaTeams by k with no bound check. copaTeams must hold enough teams to
         // fill 13 places after skips, or an ArrayIndexOutOfBoundsException is thrown.
         while(qualifiers.size() < 6) {
            if (copaTeams[k].name.equals(copaWinner.name)) {
               winnerInGroup = true;
            }

            qualifiers.add(copaTeams[k]);
            ++k;
         }

         // The winner is already in the list, so the next team in order takes its seventh place.
         if (winnerInGroup) {
            qualifiers.add(copaTeams[k]);
            ++k;
         } else {
            qualifiers.add(copaWinner);
         }

         while(qualifiers.size() < 13) {
            if (!copaTeams[k].name.equals(copaWinner.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }
      } else if (libWinnerInCopa && sudaWinnerInCopa) {
         boolean winnerInGroup = false;
         k = 0;

         while(qualifiers.size() < 6) {
            if (copaTeams[k].name.equals(copaWinner.name)) {
               winnerInGroup = true;
            }

            if (!copaTeams[k].name.equals(libertadores.name) && !copaTeams[k].name.equals(sudamericana.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }

         // If the cup winner is also a previous champion it is left out, because it already holds
         // slot 22 or 25; the seventh place then comes from the fill loop.
         if (!winnerInGroup && !copaWinner.name.equals(libertadores.name) && !copaWinner.name.equals(sudamericana.name)) {
            qualifiers.add(copaWinner);
         }

         while(qualifiers.size() < 13) {
            if (!copaTeams[k].name.equals(libertadores.name) && !copaTeams[k].name.equals(sudamericana.name) && !copaTeams[k].name.equals(copaWinner.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }
      } else if (libWinnerInCopa) {
         boolean winnerInGroup = false;
         k = 0;

         while(qualifiers.size() < 6) {
            if (copaTeams[k].name.equals(copaWinner.name)) {
               winnerInGroup = true;
            }

            if (!copaTeams[k].name.equals(libertadores.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }

         if (!winnerInGroup && !copaWinner.name.equals(libertadores.name)) {
            qualifiers.add(copaWinner);
         }

         while(qualifiers.size() < 13) {
            if (!copaTeams[k].name.equals(libertadores.name) && !copaTeams[k].name.equals(copaWinner.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }
      } else if (sudaWinnerInCopa) {
         boolean winnerInGroup = false;
         k = 0;

         while(qualifiers.size() < 6) {
            if (copaTeams[k].name.equals(copaWinner.name)) {
               winnerInGroup = true;
            }

            if (!copaTeams[k].name.equals(sudamericana.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }

         if (!winnerInGroup && !copaWinner.name.equals(sudamericana.name)) {
            qualifiers.add(copaWinner);
         }

         while(qualifiers.size() < 13) {
            if (!copaTeams[k].name.equals(sudamericana.name) && !copaTeams[k].name.equals(copaWinner.name)) {
               qualifiers.add(copaTeams[k]);
            }

            ++k;
         }
      }

      // Each qualifier's index is its slot + 1. For example, qualifier 0 goes to allTeams[26] with
      // index 27, and qualifier 7 goes to sudaGroup[41] with index 42.
      for(k = 0; k < qualifiers.size(); ++k) {
         if (k < 7) {
            this.allTeams[indices[k]] = new TeamData(qualifiers.get(k).name, qualifiers.get(k).shortName, indices[k] + 1, qualifiers.get(k).strength);
         } else {
            sudaGroup[indices[k]] = new TeamData(qualifiers.get(k).name, qualifiers.get(k).shortName, indices[k] + 1, qualifiers.get(k).strength);
         }
      }

      // Round 0 starts as a single row of six teams copied from allTeams[0..5] with 0-based
      // indexes, which prepareRound turns into three ties.
      this.groups = new TeamData[1][6];

      for(k = 0; k < this.groups[0].length; ++k) {
         this.groups[0][k] = new TeamData(this.allTeams[k].name, this.allTeams[k].shortName, k, this.allTeams[k].strength);
      }

      ((AndroidLauncher) mainGame.activity).saveRecord(FixtureKeys.indexedKey("fixturesLibertadores", league), new RoundRobinSchedule(4));
      ((AndroidLauncher) mainGame.activity).saveObjectArray(FixtureKeys.indexedKey("allTeamsLibertadores", league), this.allTeams);
      ((AndroidLauncher) mainGame.activity).saveObjectArray(FixtureKeys.indexedKey("allTeamsSudamericana", league), sudaGroup);
   }

   @Override
   public void saveState(GameActivity activity, int league) {
      // groups is skipped while still null, so a missing matrix never overwrites a stored one.
      if (this.groups != null) {
         ((AndroidLauncher)activity).saveMatrix(FixtureKeys.indexedKey("teamsLibertadores", league), this.groups);
      }

      ((AndroidLauncher)activity).saveBoolean(FixtureKeys.indexedKey("isAwayLibertadores", league), this.twoLegged);
      ((AndroidLauncher)activity).saveInt("roundLibertadores" + league, this.round);
      if (this.otherTeam != null) {
         ((AndroidLauncher)activity).saveObject(FixtureKeys.indexedKey("teamSelected", league), this.currentTeam);
         ((AndroidLauncher)activity).saveObject("team_2" + league, this.otherTeam);
      }

   }

   @Override
   public void sortTables() {
      // Only the group-stage rounds are sorted; in knockout rounds the slot order defines the
      // ties, and sorting would break the pairs.
      if (this.round > 5 && this.round < 12) {
         for(int g = 0; g < this.groups.length; ++g) {
            this.sortByStanding(this.groups[g]);
         }
      }

   }

   @Override
   public void finishRound() {
      int g;
      // Round 11 needs two calls: the first, with drawComplete false, stores third and fourth
      // places, and round advances only after a call with drawComplete true has drawn the round of
      // 16.
      if (this.round == 11) {
         if (!drawComplete) {
            // keep the third and fourth placed teams of each group
            this.losersGroups = new TeamData[2][this.groups.length];

            // Sorting puts the standings in slot order, so slot 2 is third and slot 3 is fourth;
            // only the fourth-placed copies carry wins, draws, losses and points, which the sort
            // at the end of the loop needs.
            for(g = 0; g < this.groups.length; ++g) {
               this.sortByStanding(this.groups[g]);
               this.losersGroups[0][g] = new TeamData(this.groups[g][2].name, this.groups[g][2].shortName, this.groups[g][2].index, this.groups[g][2].strength);
               this.losersGroups[1][g] = new TeamData(this.groups[g][3].name, this.groups[g][3].shortName, this.groups[g][3].index, this.groups[g][3].strength);
               this.losersGroups[1][g].wins = this.groups[g][3].wins;
               this.losersGroups[1][g].draws = this.groups[g][3].draws;
               this.losersGroups[1][g].losses = this.groups[g][3].losses;
               this.losersGroups[1][g].points = this.groups[g][3].points;
            }

            this.sortByStanding(this.losersGroups[1]);
            MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
            int league = ((AndroidLauncher) mainGame.activity).prefs.getInt("liga", 0);
            ((AndroidLauncher) mainGame.activity).saveMatrix(FixtureKeys.indexedKey("losersLibertadores", league), this.losersGroups);
         } else {
            // each row maps a group to the group whose runner-up it meets
            int[][] pairings = new int[][]{{1, 0, 3, 2, 6, 7, 4, 5}, {2, 3, 0, 1, 5, 4, 7, 6}, {3, 2, 1, 0, 7, 6, 5, 4}};
            // Each row is a permutation of 0..7 and assumes eight groups. With pattern 0, for
            // example, the winner of group 0 meets the runner-up of group 1, and the winner of
            // group 4 meets the runner-up of group 6.
            int pattern = MathUtils.random(0, 2);
            List<TeamData> winners = new ArrayList();
            List<TeamData> runnersUp = new ArrayList();

            for(g = 0; g < this.groups.length; ++g) {
               winners.add(this.groups[g][0]);
               runnersUp.add(this.groups[pairings[pattern][g]][1]);
            }

            // Runners-up take even slots and winners odd slots, with index equal to the slot.
            // Because round 12 is even, prepareRound makes the runner-up the first-named team in
            // the first leg, and the winner in the return leg.
            TeamData[] drawn = new TeamData[16];

            for(g = 0; g < drawn.length; g += 2) {
               drawn[g] = new TeamData(runnersUp.get(g / 2).name, runnersUp.get(g / 2).shortName, g, runnersUp.get(g / 2).strength);
               drawn[g + 1] = new TeamData(winners.get(g / 2).name, winners.get(g / 2).shortName, g + 1, winners.get(g / 2).strength);
            }

            // The 16 drawn teams are split into two rows of eight, four ties per page.
            this.groups = new TeamData[2][drawn.length / 2];
            int next = 0;

            for(g = 0; g < this.groups.length; ++g) {
               for(int slot = 0; slot < this.groups[g].length; ++slot) {
                  this.groups[g][slot] = drawn[next];
                  ++next;
               }
            }
         }
      } else if (this.round % 2 != 0) {
         TeamData[] winners = new TeamData[this.groups.length * this.groups[0].length / 2];
         int next = 0;

         for(g = 0; g < this.groups.length; ++g) {
            for(int pair = 0; pair < this.groups[g].length / 2; ++pair) {
               // Winners are listed group by group and tie by tie, and the placement code below
               // relies on that order.
               winners[next] = winnerByTiebreak(this.groups[g][this.firstIndexes[pair]], this.groups[g][this.secondIndexes[pair]]);
               ++next;
            }
         }

         if (this.round == 1) {
            // Round 1 fills two rows of eight from allTeams[6..21]. For example, a real team at
            // allTeams[6] becomes groups[0][0] with index 0, and a placeholder at allTeams[7]
            // takes the first round-0 winner with index 1.
            this.groups = new TeamData[2][8];
            int seed = 6;
            int taken = 0;

            for(g = 0; g < this.groups.length; ++g) {
               for(int slot = 0; slot < this.groups[g].length; ++slot) {
                  // "xxxxxx" marks a slot reserved for a qualifier
                  if (this.allTeams[seed].name.equals("xxxxxx")) {
                     this.groups[g][slot] = new TeamData(winners[taken].name, winners[taken].shortName, seed - 6, winners[taken].strength);
                     ++taken;
                  } else {
                     // The allTeams entry itself is placed here, so setting its index also changes
                     // it inside allTeams.
                     this.groups[g][slot] = this.allTeams[seed];
                     this.groups[g][slot].index = seed - 6;
                  }

                  ++seed;
               }
            }
         } else if (this.round == 3) {
            this.groups = new TeamData[1][8];
            // The eight winners of the second phase become the single row, replacing the array
            // allocated just above.
            this.groups[0] = winners;
         } else if (this.round == 5) {
            // Round 5 reads allTeams[22..53] into eight groups of four, so allTeams must have at
            // least 54 entries; placeholder slots take third-phase winners and keep their own
            // index.
            this.groups = new TeamData[8][4];
            int seed = 22;
            int taken = 0;

            for(g = 0; g < this.groups.length; ++g) {
               for(int slot = 0; slot < this.groups[g].length; ++slot) {
                  if (this.allTeams[seed].name.equals("xxxxxx")) {
                     this.groups[g][slot] = new TeamData(winners[taken].name, winners[taken].shortName, winners[taken].index, winners[taken].strength);
                     ++taken;
                  } else {
                     this.groups[g][slot] = this.allTeams[seed];
                  }

                  ++seed;
               }
            }
         } else if (this.round > 11) {
            // The row size equals the number of winners: 8 after round 13, 4 after round 15 and 2
            // after round 17.
            int size = this.round == 15 ? 4 : 8;
            size = this.round == 17 ? 2 : size;
            this.groups = new TeamData[1][size];
            next = 0;

            for(g = 0; g < this.groups.length; ++g) {
               for(int slot = 0; slot < this.groups[g].length; ++slot) {
                  this.groups[g][slot] = new TeamData(winners[next].name, winners[next].shortName, winners[next].index, winners[next].strength);
                  ++next;
               }
            }
         }
      }

      if (this.round == 18) {
         TeamData[][] champion = new TeamData[1][1];
         // The final is a single match, so the winner is chosen on goals rather than on the
         // tiebreak used for two-legged ties.
         champion[0][0] = winnerByGoals(this.groups[0][0], this.groups[0][1]);
         // Saving the champion as libertadoresWinner is what startCompetition reads the next time
         // it places the holder in slot 22.
         this.groups = champion;
         MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
         int league = ((AndroidLauncher) mainGame.activity).prefs.getInt("liga", 0);
         ((AndroidLauncher) mainGame.activity).saveObject(FixtureKeys.indexedKey("libertadoresWinner", league), this.groups[0][0]);
      }

      // After the final, round becomes 19, which sends showPage to the winner page.
      if (this.round != 11 || drawComplete) {
         ++this.round;
      }

   }

   @Override
   public void applyPlayerResult(boolean matchCompleted) {
      // Passes true to updateStandings outside rounds 6–11.
      boolean groupStage = this.round > 5 && this.round < 12;

      for(int g = 0; g < this.groups.length; ++g) {
         this.updateStandings(this.groups[g], !groupStage, matchCompleted);
      }
   }

   @Override
   public void awardCoins() {
      // Adds 80 to the static coinReward when the player's team is at groups[0][0], which after
      // the final is the champion.
      if (this.currentTeam.name.equals(this.groups[0][0].name)) {
         LeagueMenuScreen.coinReward += 80;
      }

   }

   @Override
   public void showPage(int mode) {
      // A round past 18, or mode 3, shows the winner page; otherwise currentPage selects the row
      // and is shown to the player as currentPage + 1.
      if (this.round <= 18 && mode != 3) {
         if (mode == 0) {
            if (this.round > 5 && this.round < 12) {
               this.buildBanner(FixtureKeys.newBuilder("TABELA  -  GRUPO ").append(this.currentPage + 1).toString(), mode);
               this.row();
               // The table receives the total slot count across all rows and 4 as its column
               // count.
               this.buildTeamTable(this.groups[this.currentPage], this.groups.length * this.groups[0].length, 4);
            } else {
               this.buildBanner(this.fases[this.round], mode);
               this.row();
               this.buildScoreTable(this.groups[this.currentPage], this.groups.length * this.groups[0].length, false, 4);
            }
         } else {
            String suffix = "";
            if (this.round > 5 && this.round < 12) {
               suffix = FixtureKeys.newBuilder("  -  GRUPO ").append(this.currentPage + 1).toString();
               this.columnCount = 2;
            } else {
               this.columnCount = 4;
            }

            this.buildBanner(this.fases[this.round] + suffix, mode);
            this.row();
            // Mode 1 passes false to buildScoreTable and the remaining modes pass true.
            if (mode == 1) {
               this.buildScoreTable(this.groups[this.currentPage], this.groups.length * this.groups[0].length, false, this.columnCount);
            } else {
               this.buildScoreTable(this.groups[this.currentPage], this.groups.length * this.groups[0].length, true, this.columnCount);
            }
         }
      } else {
         this.buildBanner("VENCEDOR", mode);
         this.row();
         // Only one champion remains, so the paging buttons are hidden.
         this.nextButton.visible = false;
         this.prevButton.visible = false;
         MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
         Table trophyTable = new Table(null);
         trophyTable.setBackground(new TextureRegionDrawable(mainGame.atlas.findRegion("tableTrophy")));
         // The champion's flag region is looked up by team name and placed on both sides of the
         // short name.
         trophyTable.add(new Image(FixtureKeys.regionByName(new StringBuilder(), this.groups[0][0].name, "Flag", mainGame.atlas)));
         Label winnerName = new Label(this.groups[0][0].shortName, new Label.LabelStyle(mainGame.font, new Color(0.9490196F, 0.79607844F, 0.20784314F, 1.0F)));
         winnerName.setAlignment(1);
         trophyTable.add(winnerName).width(180.0F).padRight(20.0F).padLeft(20.0F);
         trophyTable.add(new Image(FixtureKeys.regionByName(new StringBuilder(), this.groups[0][0].name, "Flag", mainGame.atlas)));
         this.add(trophyTable).colspan(2).padTop(-5.0F).padTop(140.0F);
         this.row();
         // The negative top padding pulls the trophy image up over the row above it.
         this.add(new Image(mainGame.atlas.findRegion("libertadoresTrophy"))).padTop(-230.0F).colspan(2);
      }

   }
}
