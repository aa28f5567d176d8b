/*
 * Runs a knockout cup in which each tie has two legs up to a single-match final, keeping the
 * remaining teams in teams and the stage in round. startCompetition loads the entrants for the
 * current "liga" preference. Each round, prepareRound builds mirrored pairings and playRound
 * passes teams to advanceRound. finishRound settles ties after each second leg, adds Libertadores
 * losers after the first phase, and saves the champion under sudamericanaWinner, where RecopaPhase
 * reads it. saveState and loadState keep teams, round, the leg flag and any pending match per save
 * slot.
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

public class SudamericanaPhase extends PagedTeamTable {

    /**
     * Teams still in the cup. It is replaced by the tie winners after each second leg, and after
     * the final it holds the champion alone.
     */
    public TeamData[] teams;
    /**
     * Loaded only when round 1 ends: row 0 supplies 8 teams and row 1 supplies 2 teams.
     */
    public TeamData[][] loserBrackets;
    /**
     * Stage index into roundNames, from 0 to 10 while playing. It becomes 11, equal to
     * roundNames.length, once the final is decided.
     */
    public int round;

    /**
     * Indexed by round: even entries are first legs, odd entries are return legs, and entry 10 is
     * the one-match final.
     */
    public String[] roundNames = {
            "PRIMEIRA FASE - IDA", "PRIMEIRA FASE - VOLTA",
            "SEGUNDA FASE - IDA", "SEGUNDA FASE - VOLTA",
            "OITAVOS-FINAL - IDA", "OITAVOS-FINAL - VOLTA",
            "QUARTOS-FINAL - IDA", "QUARTOS-FINAL - VOLTA",
            "SEMIFINAIS - IDA", "SEMIFINAIS - VOLTA",
            "FINAL"
    };

    public SudamericanaPhase(String title, String subtitle) {
        super(title, subtitle);
    }

    @Override
    public void prepareRound(int n) {
        // n / 2 pairs, so an odd n leaves the last team unpaired.
        firstIndexes = new int[n / 2];
        secondIndexes = new int[n / 2];

        if (round < 10) {
            if (round % 2 == 0) {
                for (int i = 0; i < firstIndexes.length; i++) {
                    // Mirror pairing. With n = 4, a first leg gives firstIndexes {3, 2} and
                    // secondIndexes {0, 1}, and the return leg swaps them to {0, 1} and {3, 2}.
                    firstIndexes[i] = firstIndexes.length * 2 - 1 - i;
                    secondIndexes[i] = i;
                }
                twoLegged = false;
            } else {
                for (int i = 0; i < firstIndexes.length; i++) {
                    secondIndexes[i] = firstIndexes.length * 2 - 1 - i;
                    firstIndexes[i] = i;
                }
                twoLegged = true; // away game (second leg)
            }
        } else {
            // final: a single match between the two remaining teams
            firstIndexes[0] = 0;
            secondIndexes[0] = 1;
            twoLegged = false;
        }
    }

    @Override
    public void loadState(GameActivity a, int slot) {
        teams = ((AndroidLauncher) a).loadObjectArray(FixtureKeys.indexedKey("teamsSudamericana", slot));

        // An absent key reads as false, which is the first-leg state.
        twoLegged = FixtureKeys.indexedBoolean("isAwaySudamericana", slot, (AndroidLauncher) a, false);
        round = FixtureKeys.indexedInt("roundSudamericana", slot, (AndroidLauncher) a);
        currentTeam = ((AndroidLauncher) a).loadObject("teamSelected" + slot);
        otherTeam = ((AndroidLauncher) a).loadObject("team_2" + slot);
    }

    @Override
    public boolean playRound() {
        otherTeam = null;
        // The last argument is true only for the final, round 10.
        return advanceRound(teams, true, round == 10);
    }

    @Override
    public void startCompetition() {
        round = 0;

        MainGame game = (MainGame) Gdx.app.getApplicationListener();
        int league = ((AndroidLauncher) game.activity).prefs.getInt("liga", 0);

        TeamData[] entrants = ((AndroidLauncher) game.activity).loadObjectArray(FixtureKeys.indexedKey("allTeamsSudamericana", league));

        teams = new TeamData[entrants.length];

        // Positions are renumbered from 1 here, while the rebuilt arrays in finishRound number from
        // 0.
        for (int j = 0; j < teams.length; j++)
            teams[j] = new TeamData(entrants[j].name, entrants[j].shortName, j + 1, entrants[j].strength);
    }

    @Override
    public void saveState(GameActivity a, int slot) {
        // teams is still null before startCompetition, so it is saved only when set.
        if (teams != null)
            ((AndroidLauncher) a).saveObjectArray(FixtureKeys.indexedKey("teamsSudamericana", slot), teams);

        ((AndroidLauncher) a).saveBoolean(FixtureKeys.indexedKey("isAwaySudamericana", slot), twoLegged);

        ((AndroidLauncher) a).saveInt("roundSudamericana" + slot, round);

        // playRound clears otherTeam, so a stored opponent means a match was still waiting to be
        // played.
        if (otherTeam != null) {
            ((AndroidLauncher) a).saveObject(FixtureKeys.indexedKey("teamSelected", slot), currentTeam);
            ((AndroidLauncher) a).saveObject("team_2" + slot, otherTeam);
        }
    }

    @Override
    public void finishRound() {
        // Stays null after a first leg, which keeps teams unchanged for the return.
        TeamData[] winners = null;

        // ties are only decided after the second leg (odd rounds)
        if (round % 2 != 0) {
            winners = new TeamData[teams.length / 2];

            // Rebuilds the pairing arrays for the current teams.length so that index j points at
            // the same tie that was just played.
            prepareRound(teams.length);

            for (int j = 0; j < winners.length; j++) {
                TeamData winner = winnerByTiebreak(teams[firstIndexes[j]], teams[secondIndexes[j]]);

                // Winners are renumbered 0, 1, 2… in tie order.
                winners[j] = new TeamData(winner.name, winner.shortName, j, winner.strength);
            }

            // after the first phase the 22 winners are joined by the Libertadores losers
            if (round == 1) {
                // 32 = 22 first-phase winners + 8 + 2 Libertadores losers. This needs at least 22
                // winners, so at least 44 entrants.
                teams = new TeamData[32];

                MainGame game = (MainGame) Gdx.app.getApplicationListener();
                int league = ((AndroidLauncher) game.activity).prefs.getInt("liga", 0);

                loserBrackets = ((AndroidLauncher) game.activity).loadMatrix(FixtureKeys.indexedKey("losersLibertadores", league));

                for (int j = 0; j < teams.length; j++) {
                    // Indices 0–21 come from winners, 22–29 from loserBrackets[0][0..7], and 30–31
                    // from loserBrackets[1][0..1].
                    if (j < 22) {
                        teams[j] = new TeamData(winners[j].name, winners[j].shortName, j, winners[j].strength);
                    } else if (j < 30) {
                        teams[j] = new TeamData(loserBrackets[0][j - 22].name, loserBrackets[0][j - 22].shortName, j, loserBrackets[0][j - 22].strength);
                    } else {
                        teams[j] = new TeamData(loserBrackets[1][j - 30].name, loserBrackets[1][j - 30].shortName, j, loserBrackets[1][j - 30].strength);
                    }
                }

                // Clearing winners keeps the 32-team list from being overwritten by the 22 winners
                // below.
                winners = null;
            }
        }

        // After a first leg, winners is still null and the teams are kept for the return leg.
        if (winners != null)
            teams = winners;

        // The final is decided by goals. The winner is saved under the "liga" slot, which is
        // where RecopaPhase reads it back as its second entrant.
        if (round == 10) {
            // Round 10 is even, so winners stayed null and teams still holds the two finalists.
            TeamData[] champion = new TeamData[1];
            champion[0] = winnerByGoals(teams[0], teams[1]);
            teams = champion;

            MainGame game = (MainGame) Gdx.app.getApplicationListener();
            int league = ((AndroidLauncher) game.activity).prefs.getInt("liga", 0);

            ((AndroidLauncher) game.activity).saveObject(FixtureKeys.indexedKey("sudamericanaWinner", league), teams[0]);
        }

        // After the final this makes round 11, which makes showPage switch to the winner page.
        round++;
    }

    @Override
    public void applyPlayerResult(boolean matchCompleted) {
        // The second argument is false only in the final, when round equals roundNames.length - 1,
        // which is 10.
        updateStandings(teams, round == roundNames.length - 1 ? false : true, matchCompleted);
    }

    @Override
    public void awardCoins() {
        if (currentTeam.name.equals(teams[0].name)) {
            // After the final teams[0] is the champion, so the player's team earns 60 coins if it
            // is the champion.
            LeagueMenuScreen.coinReward = LeagueMenuScreen.coinReward + 60;
        }
    }

    @Override
    public void showPage(int page) {
        // Page 3 or a finished cup (round of 11 or more) shows the champion instead of a fixture
        // list.
        if (page == 3 || round >= roundNames.length) {
            buildBanner("VENCEDOR", page);

            row();

            // Paging is switched off on the winner page.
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

            row();
            // The negative top pad pulls the trophy image up to overlap the winner row.
            add(new Image(game.atlas.findRegion("sudamericanaTrophy"))).padTop(-215).colspan(2);
            return;
        }

        // round is below roundNames.length here, so it indexes the array safely.
        buildBanner(roundNames[round], page);
        row();

        // Pages 0 and 1 pass false to buildScoreTable and any other page passes true.
        if (page == 1 || page == 0)
            buildScoreTable(teams, teams.length, false, 4);
        else
            buildScoreTable(teams, teams.length, true, 4);
    }

    @Override
    public void sortTables() {
    }

}
