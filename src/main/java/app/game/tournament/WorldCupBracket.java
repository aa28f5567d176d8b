/*
 * Runs a seven-entry knockout cup in which entrants join at staggered stages, with one slot going
 * to libertadoresWinner. startCompetition draws six teams from a CSV, adds a placeholder seventh
 * slot and seeds teams with the first two. The shared field stage drives the rest: prepareRound
 * turns it into pairings of positions in teams, finishRound builds the next teams array from
 * winners, losers and newly entering allTeams slots and then increments it, and showPage uses it
 * to pick the banner text or the champion screen. saveState and loadState keep teams, stage and
 * the team selection per slot.
 */
package app.game.tournament;

import app.game.TeamData;
import app.league.LeagueMenuScreen;
import app.shared.util.text.FixtureKeys;
import app.game.core.GameActivity;
import app.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.MathUtils;

public class WorldCupBracket extends PagedTeamTable {
    /**
     * Banner titles indexed by stage, one for each of stages 0 to 3, shown when currentPage is 0.
     */
    public String[] stageNames;
    /**
     * Banner titles for any other currentPage, indexed by stage. The entries for stages 0 and 1
     * are empty because only stages 2 and 3 pair eliminated teams against each other.
     */
    public String[] thirdPlaceNames;
    /**
     * Must be set before finishRound runs for stage 1, where it replaces the placeholder slot.
     * startCompetition does not set it, while loadState does.
     */
    public TeamData libertadoresWinner;
    /**
     * Seven entry slots: 0 and 1 start at stage 0, 2 to 4 join at stage 1, and 5 and 6 join at
     * stage 2. Slot 6 is a placeholder.
     */
    public TeamData[] allTeams;
    /**
     * Field of the current stage, where each team's position equals its index. Lengths run 2, 4, 6
     * and 4 for stages 0 to 3, then 1 with only the champion.
     */
    public TeamData[] teams;
    /**
     * 0 to 3 while rounds remain, and 4 once the final has been processed.
     */
    public int stage;
    /**
     * Passed to buildScoreTable. It starts at 1, showPage sets it to 2 at stages 1 and 2, and this
     * class never sets it back to 1.
     */
    public int roundMode;

    public WorldCupBracket(final String title, final String subtitle) {
        super(title, subtitle);
        this.stageNames = new String[] { "PRIMEIRA FASE", "SEGUNDA FASE", "SEMIFINAIS", "FINAL" };
        this.thirdPlaceNames = new String[] { "", "", "QUINTO LUGAR", "TERCEIRO LUGAR" };
        this.roundMode = 1;
    }

    @Override
    public void prepareRound(final int teamCount) {
        // Position firstIndexes[i] meets secondIndexes[i] in teams. Stage 0 plays 0 v 1, and stage
        // 1 plays 0 v 1 and 2 v 3. Stage 2 plays 0 v 2 and 1 v 3, whose winners reach the final,
        // plus 4 v 5 between the stage-1 losers. Stage 3 plays 0 v 1 and 2 v 3, the latter between
        // the stage-2 losers. Any other stage leaves the previous arrays in place.
        switch (this.stage) {
            default: {
                break;
            }
            case 3:
            case 1: {
                this.firstIndexes = new int[] { 0, 2 };
                this.secondIndexes = new int[] { 1, 3 };
                break;
            }
            case 2: {
                this.firstIndexes = new int[] { 0, 1, 4 };
                this.secondIndexes = new int[] { 2, 3, 5 };
                break;
            }
            case 0: {
                this.firstIndexes = new int[] { 0 };
                this.secondIndexes = new int[] { 1 };
                break;
            }
        }
    }

    @Override
    public void loadState(final GameActivity gameActivity, final int slot) {
        // Restores what saveState saved for this slot. Stage must be loaded before
        // prepareRound reads it.
        this.teams = ((AndroidLauncher)gameActivity).loadObjectArray(FixtureKeys.indexedKey("teamsWorldCup", slot));
        this.stage = FixtureKeys.indexedInt("roundWorldCup", slot, (AndroidLauncher)gameActivity);
        this.allTeams = ((AndroidLauncher)gameActivity).loadObjectArray("allTeamsWorldCup" + slot);
        this.libertadoresWinner = ((AndroidLauncher)gameActivity).loadObject("libertadoresWinner" + slot);
        this.currentTeam = ((AndroidLauncher)gameActivity).loadObject("teamSelected" + slot);
        this.otherTeam = ((AndroidLauncher)gameActivity).loadObject("team_2" + slot);
    }

    @Override
    public boolean playRound() {
        // Clearing otherTeam makes the next saveState skip saving the team selection.
        this.otherTeam = null;
        return this.advanceRound(this.teams, false, true);
    }

    @Override
    public void startCompetition() {
        this.stage = 0;
        // Row 0 is a header and is skipped. Each later row gives the name in column 0, the
        // strength as a float in column 1 and the short name in column 2, and its row number
        // becomes the initial index. The draw below reads candidates 0 to 23, so the file needs at
        // least 24 data rows.
        final String[] lines = Gdx.files.internal("worldCup.csv").readString().split("\\n");
        final TeamData[] candidates = new TeamData[lines.length - 1];
        for (int i = 0; i < lines.length; ++i) {
            if (i > 0) {
                final String[] columns = lines[i].split(";");
                candidates[i - 1] = new TeamData(columns[0], columns[2], i, Float.valueOf(columns[1]));
            }
        }
        this.allTeams = new TeamData[7];
        int groupStart = 0;
        int i = 0;
        // Slots 0-5 each take one random candidate from a block of four rows: 0..3 for slot 0, up
        // to 20..23 for slot 5.
        while (i < this.allTeams.length - 1) {
            // MathUtils.random(int, int) includes both bounds. The chosen candidate object itself
            // goes into allTeams, and its index is rewritten to its slot.
            this.allTeams[i] = candidates[MathUtils.random(groupStart, groupStart + 3)];
            this.allTeams[i].index = i;
            ++i;
            groupStart += 4;
        }
        // Slot 6 is a placeholder named xxxxxx with strength 0. finishRound swaps in
        // libertadoresWinner when it reaches this slot.
        this.allTeams[this.allTeams.length - 1] = new TeamData("xxxxxx", "xxxxxx", this.allTeams.length - 1, 0.0f);
        // The first stage is a single match between slots 0 and 1.
        this.teams = new TeamData[2];
        for (int j = 0; j < this.teams.length; ++j) {
            this.teams[j] = this.allTeams[j];
        }
        final MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
        // Saved under the league read from the liga preference (default 0), not under a save slot.
        final int league = ((AndroidLauncher)mainGame.activity).prefs.getInt("liga", 0);
        ((AndroidLauncher)mainGame.activity).saveObjectArray(FixtureKeys.indexedKey("allTeamsWorldCup", league), this.allTeams);
    }

    @Override
    public void saveState(final GameActivity gameActivity, final int slot) {
        // Skipped while teams is null, but stage is saved regardless.
        if (this.teams != null) {
            ((AndroidLauncher)gameActivity).saveObjectArray(FixtureKeys.indexedKey("teamsWorldCup", slot), this.teams);
        }
        ((AndroidLauncher)gameActivity).saveInt(FixtureKeys.indexedKey("roundWorldCup", slot), this.stage);
        // The team selection is saved only while otherTeam is set, so not after playRound.
        if (this.otherTeam != null) {
            ((AndroidLauncher)gameActivity).saveObject(FixtureKeys.indexedKey("teamSelected", slot), this.currentTeam);
            ((AndroidLauncher)gameActivity).saveObject("team_2" + slot, this.otherTeam);
        }
    }

    @Override
    public void finishRound() {
        // Each match yields one winner and one loser. The loser stays null on equal goals, while
        // the winner still comes from winnerByGoals.
        final TeamData[] winners = new TeamData[this.teams.length / 2];
        final TeamData[] losers = new TeamData[this.teams.length / 2];
        for (int i = 0; i < winners.length; ++i) {
            winners[i] = this.winnerByGoals(this.teams[this.firstIndexes[i]], this.teams[this.secondIndexes[i]]);
            TeamData loser;
            if (this.teams[this.firstIndexes[i]].goals < this.teams[this.secondIndexes[i]].goals) {
                loser = this.teams[this.firstIndexes[i]];
            }
            else {
                loser = null;
                if (this.teams[this.firstIndexes[i]].goals > this.teams[this.secondIndexes[i]].goals) {
                    loser = this.teams[this.secondIndexes[i]];
                }
            }
            losers[i] = loser;
        }
        // For example, stage 0 makes teams [copy of the 0 v 1 winner, allTeams[2], allTeams[3],
        // allTeams[4]] with indexes 0 to 3, matching the positions prepareRound uses at stage 1.
        // Winners are rebuilt as new TeamData from name, short name and strength, while joining
        // teams are the allTeams objects themselves.
        if (this.stage == 0) {
            this.teams = new TeamData[4];
            this.teams[0] = new TeamData(winners[0].name, winners[0].shortName, 0, winners[0].strength);
            for (int j = 1; j < 4; ++j) {
                this.teams[j] = this.allTeams[j + 1];
                this.teams[j].index = j;
            }
        }
        else if (this.stage == 1) {
            // Traced by k: 0 and 1 take the two winners, and 2 takes allTeams[5]. 3 takes
            // allTeams[6], the placeholder, which the name check swaps for a copy of
            // libertadoresWinner. 4 and 5 take the losers of 0 v 1 and 2 v 3, who then meet each
            // other at stage 2.
            this.teams = new TeamData[6];
            for (int k = 0; k < 6; ++k) {
                if (k < 2) {
                    this.teams[k] = new TeamData(winners[k].name, winners[k].shortName, k, winners[k].strength);
                }
                else if (k < 4) {
                    this.teams[k] = this.allTeams[k + 3];
                    this.teams[k].index = k;
                    if (this.teams[k].name.equals("xxxxxx")) {
                        this.teams[k] = new TeamData(this.libertadoresWinner.name, this.libertadoresWinner.shortName, k, this.libertadoresWinner.strength);
                    }
                }
                else {
                    this.teams[k] = new TeamData(losers[k - 4].name, losers[k - 4].shortName, k, losers[k - 4].strength);
                }
            }
        }
        else if (this.stage == 2) {
            // The winners of 0 v 2 and 1 v 3 go to positions 0 and 1, and their losers go to 2 and
            // 3. The 4 v 5 result, winners[2], is not carried forward.
            this.teams = new TeamData[4];
            for (int l = 0; l < 4; ++l) {
                if (l < 2) {
                    this.teams[l] = new TeamData(winners[l].name, winners[l].shortName, l, winners[l].strength);
                }
                else {
                    this.teams[l] = new TeamData(losers[l - 2].name, losers[l - 2].shortName, l, losers[l - 2].strength);
                }
            }
        }
        else if (this.stage == 3) {
            // The 0 v 1 winner is kept as the same object, and the 2 v 3 result is not carried
            // forward.
            this.teams = new TeamData[] { winners[0] };
        }
        // Reaching 4 makes showPage draw the champion screen.
        ++this.stage;
    }

    @Override
    public void applyPlayerResult(final boolean matchCompleted) {
        this.updateStandings(this.teams, false, matchCompleted);
    }

    @Override
    public void awardCoins() {
        // Matches by name because teams holds copies built in finishRound. After stage 3, teams[0]
        // is the champion.
        if (this.currentTeam.name.equals(this.teams[0].name)) {
            LeagueMenuScreen.coinReward += 40;
        }
    }

    @Override
    public void showPage(final int page) {
        // Page 3, or any stage past the last entry of stageNames, falls through to the champion
        // screen.
        if (page != 3 && this.stage < this.stageNames.length) {
            // The title follows currentPage rather than the page argument.
            if (this.currentPage == 0) {
                this.buildBanner(this.stageNames[this.stage], page);
            }
            else {
                this.buildBanner(this.thirdPlaceNames[this.stage], page);
            }
            this.row();
            if (this.stage > 0 && this.stage < 3) {
                this.roundMode = 2;
            }
            // Only pages 0 and 1 pass false as the third buildScoreTable argument.
            if (page != 1 && page != 0) {
                this.buildScoreTable(this.teams, this.teams.length, true, this.roundMode);
            }
            else {
                this.buildScoreTable(this.teams, this.teams.length, false, this.roundMode);
            }
        }
        else {
            this.buildBanner("VENCEDOR", page);
            this.row();
            this.nextButton.visible = false;
            this.prevButton.visible = false;
            final MainGame mainGame = (MainGame)Gdx.app.getApplicationListener();
            final Table trophyTable = new Table(null);
            trophyTable.setBackground(new TextureRegionDrawable(mainGame.atlas.findRegion("tableTrophy")));
            trophyTable.add(new Image(FixtureKeys.regionByName(new StringBuilder(), this.teams[0].name, "Flag", mainGame.atlas)));
            // Gold label with the champion's short name, and the same flag image flanks it on both
            // sides. Alignment 1 is libGDX's center value.
            final Label label = new Label(this.teams[0].shortName, new Label.LabelStyle(mainGame.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
            label.setAlignment(1);
            final Cell nameCell = trophyTable.add(label);
            nameCell.width(180.0f);
            nameCell.padRight(20.0f);
            nameCell.padLeft(20.0f);
            trophyTable.add(new Image(FixtureKeys.regionByName(new StringBuilder(), this.teams[0].name, "Flag", mainGame.atlas)));
            final Cell tableCell = this.add(trophyTable);
            tableCell.colspan(2);
            tableCell.padTop(-5.0f);
            tableCell.padTop(140.0f);
            this.row();
            final Cell trophyCell = this.add(new Image(mainGame.atlas.findRegion("worldCupTrophy")));
            // Negative top padding pulls the trophy image up into the space of the row above.
            trophyCell.padTop(-232.0f);
            trophyCell.colspan(2);
        }
    }

    @Override
    public void sortTables() {
    }
}
