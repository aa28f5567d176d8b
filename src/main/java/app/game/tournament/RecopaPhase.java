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

/**
 * One-match cup between the two stored continental winners. teams shrinks from two entries to the
 * single winner, and round goes from 0 to 1 once that match is settled.
 */
public class RecopaPhase extends PagedTeamTable {

    public int round;
    public TeamData[] teams;

    public RecopaPhase(String title, String subtitle) {
        super(title, subtitle);
    }

    @Override
    public void prepareRound(int n) {
        // Pairings are set only for round 0. Later calls keep whatever index arrays already exist,
        // and once round is 1 only the winner page is shown.
        if (round == 0) {
            firstIndexes = new int[] {0};
            secondIndexes = new int[] {1};
        }
    }

    @Override
    public void loadState(GameActivity a, int slot) {
        // All four values must match what saveState wrote for this slot, or the
        // restored fixture will not line up with the played match.
        teams = ((AndroidLauncher) a).loadObjectArray(FixtureKeys.indexedKey("teamsRecopa", slot));
        round = FixtureKeys.indexedInt("roundRecopa", slot, (AndroidLauncher) a);
        currentTeam = ((AndroidLauncher) a).loadObject("teamSelected" + slot);
        otherTeam = ((AndroidLauncher) a).loadObject("team_2" + slot);
    }

    @Override
    public boolean playRound() {
        // Clearing otherTeam means a save made after the round skips the team pair.
        otherTeam = null;
        return advanceRound(teams, false, true);
    }

    @Override
    public void startCompetition() {
        round = 0;

        // The "liga" preference picks which save slot holds the continental winners read below.
        MainGame game = (MainGame) Gdx.app.getApplicationListener();
        int league = ((AndroidLauncher) game.activity).prefs.getInt("liga", 0);

        TeamData libertadores = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("libertadoresWinner", league));
        TeamData sudamericana = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("sudamericanaWinner", league));

        teams = new TeamData[2];

        // the Libertadores winner takes slot 0, the Sudamericana winner slot 1
        teams[0] = new TeamData(libertadores.name, libertadores.shortName, 0, libertadores.strength);
        teams[1] = new TeamData(sudamericana.name, sudamericana.shortName, 1, sudamericana.strength);
    }

    @Override
    public void saveState(GameActivity a, int slot) {
        // Before startCompetition runs, teams can still be null, so the array is saved only when present.
        if (teams != null)
            ((AndroidLauncher) a).saveObjectArray(FixtureKeys.indexedKey("teamsRecopa", slot), teams);

        ((AndroidLauncher) a).saveInt(FixtureKeys.indexedKey("roundRecopa", slot), round);

        // The chosen team and its opponent are stored only while a match is pending. After
        // playRound clears otherTeam, they are not stored.
        if (otherTeam != null) {
            ((AndroidLauncher) a).saveObject(FixtureKeys.indexedKey("teamSelected", slot), currentTeam);
            ((AndroidLauncher) a).saveObject("team_2" + slot, otherTeam);
        }
    }

    @Override
    public void finishRound() {
        // With two teams this gives one winner, so teams[0] becomes the champion used by
        // awardCoins and the winner page.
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
        // Coins are granted only when the player's team is the single remaining entry. The check
        // compares names, not references.
        if (currentTeam.name.equals(teams[0].name)) {
            LeagueMenuScreen.coinReward = LeagueMenuScreen.coinReward + 13;
        }
    }

    @Override
    public void showPage(int page) {
        // Page 3, or any round after the final, shows the champion instead of the score table.
        if (page == 3 || round >= 1) {
            buildBanner("VENCEDOR", page);
            row();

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
            add(new Image(game.atlas.findRegion("recopaTrophy"))).padTop(-232).colspan(2);
            return;
        }

        buildBanner("FINAL", page);
        row();

        if (page == 1 || page == 0)
            buildScoreTable(teams, teams.length, false, 1);
        else
            buildScoreTable(teams, teams.length, true, 1);
    }

    @Override
    public void sortTables() {
    }

}
