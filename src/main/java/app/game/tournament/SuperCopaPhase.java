/*
 * Sets up a single-match cup between the league winner and the cup winner saved for the current
 * "liga" preference. If one team won both, the league runner-up takes the second place.
 * prepareRound pairs slot 0 with slot 1, playRound passes the pair to advanceRound, and
 * finishRound keeps the winner by goals and moves round from 0 to 1. After that, showPage draws
 * the winner page. saveState and loadState store the teams, the round and any pending match under
 * keys that include the save slot.
 */
package app.game.tournament;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.TeamData;
import app.league.LeagueMenuScreen;
import app.shared.util.text.FixtureKeys;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SuperCopaPhase extends PagedTeamTable {

    /**
     * 0 before the match and 1 once finishRound has run.
     */
    public int round;
    /**
     * Two entrants before the match, then a one-element array holding the winner.
     */
    public TeamData[] teams;

    public SuperCopaPhase(String title, String subtitle) {
        super(title, subtitle);
    }

    @Override
    public void prepareRound(int n) {
        // The pairing is set only for round 0, and the fixed indices 0 and 1 match the slots
        // filled in startCompetition.
        if (round == 0) {
            firstIndexes = new int[] {0};
            secondIndexes = new int[] {1};
        }
    }

    @Override
    public void loadState(GameActivity a, int slot) {
        // The key formats must match those written in saveState for the same slot.
        teams = ((AndroidLauncher) a).loadObjectArray(FixtureKeys.indexedKey("teamsSuperCopa", slot));
        // A stored pair exists only if the game was saved before the match was played.
        round = FixtureKeys.indexedInt("roundSuperCopa", slot, (AndroidLauncher) a);
        currentTeam = ((AndroidLauncher) a).loadObject("teamSelected" + slot);
        otherTeam = ((AndroidLauncher) a).loadObject("team_2" + slot);
    }

    @Override
    public boolean playRound() {
        // Clearing otherTeam tells saveState not to store a pending match any more.
        otherTeam = null;
        return advanceRound(teams, false, true);
    }

    @Override
    public void startCompetition() {
        round = 0;

        MainGame game = (MainGame) Gdx.app.getApplicationListener();
        int league = ((AndroidLauncher) game.activity).prefs.getInt("liga", 0);

        // Both winners are read under keys indexed by the league number.
        TeamData leagueWinner = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("ligaWinner", league));
        TeamData cupWinner = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("copaWinner", league));

        // when one team won both, the league runner-up takes the cup winner's place
        if (leagueWinner.name.equals(cupWinner.name))
            cupWinner = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("liga2ndPlace", league));

        // Slot 0 takes the league winner and slot 1 takes the cup winner, or the league runner-up
        // in its place.
        teams = new TeamData[2];

        teams[0] = new TeamData(leagueWinner.name, leagueWinner.shortName, 0, leagueWinner.strength);
        teams[1] = new TeamData(cupWinner.name, cupWinner.shortName, 1, cupWinner.strength);
    }

    @Override
    public void saveState(GameActivity a, int slot) {
        // teams is null until startCompetition runs, so nothing is written before then.
        if (teams != null)
            ((AndroidLauncher) a).saveObjectArray(FixtureKeys.indexedKey("teamsSuperCopa", slot), teams);

        ((AndroidLauncher) a).saveInt(FixtureKeys.indexedKey("roundSuperCopa", slot), round);

        // The player team and its opponent are written only while otherTeam is set.
        if (otherTeam != null) {
            ((AndroidLauncher) a).saveObject(FixtureKeys.indexedKey("teamSelected", slot), currentTeam);
            ((AndroidLauncher) a).saveObject("team_2" + slot, otherTeam);
        }
    }

    @Override
    public void finishRound() {
        // With two teams this is 2 / 2 = 1 slot, filled by winnerByGoals for the pair 0 and 1.
        TeamData[] winners = new TeamData[teams.length / 2];

        for (int j = 0; j < winners.length; j++)
            winners[j] = winnerByGoals(teams[firstIndexes[j]], teams[secondIndexes[j]]);

        teams = winners;
        round++;
    }

    @Override
    public void applyPlayerResult(boolean matchCompleted) {
        updateStandings(teams, false, matchCompleted);
    }

    @Override
    public void awardCoins() {
        if (currentTeam.name.equals(teams[0].name)) {
            // The player's team earns 8 coins if it is the winner in teams[0].
            LeagueMenuScreen.coinReward = LeagueMenuScreen.coinReward + 8;
        }
    }

    @Override
    public void showPage(int page) {
        // Page 3, or any round after the match (round of 1 or more), shows the winner.
        if (page == 3 || round >= 1) {
            buildBanner("VENCEDOR", page);
            row();

            // Both paging buttons are hidden on the winner page.
            prevButton.visible = nextButton.visible = false;

            MainGame game = (MainGame) Gdx.app.getApplicationListener();

            Table winner = new Table(null);

            winner.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableTrophy")));
            winner.add(new Image(FixtureKeys.regionByName(new StringBuilder(), teams[0].name, "Flag", game.atlas)));
            Label teamLabel = new Label(teams[0].shortName, new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1f)));
            teamLabel.setAlignment(1);
            winner.add(teamLabel).width(180).padRight(20).padLeft(20);
            winner.add(new Image(FixtureKeys.regionByName(new StringBuilder(), teams[0].name, "Flag", game.atlas)));

            add(winner).colspan(2).padTop(-5).padTop(140);

            // The trophy goes on a new row below the winner row.
            row();
            // The negative top pad pulls the trophy image up to overlap the winner row.
            add(new Image(game.atlas.findRegion("superCopaTrophy"))).padTop(-232).colspan(2);

            return;
        }

        buildBanner("FINAL", page);
        row();

        // Pages 0 and 1 pass false to buildScoreTable, other pages pass true, and both list the
        // teams under one header.
        if (page == 1 || page == 0)
            buildScoreTable(teams, teams.length, false, 1);
        else
            buildScoreTable(teams, teams.length, true, 1);
    }

    @Override
    public void sortTables() {
    }

}
