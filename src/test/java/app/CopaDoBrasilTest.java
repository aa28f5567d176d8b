package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.game.TeamData;
import app.league.LeagueMenuScreen;
import app.league.MatchScreen;
import com.badlogic.gdx.Screen;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopaDoBrasilTest {
    static final String COPA = "COPA DO BRASIL";

    @Test
    public void copaPairsItsFieldFromBothEndsAndTwoLegTiesHalveItToTheWinner() {
        League league = new League("Flamengo");
        TeamData[] all = league.teams("allTeamsCopa");
        TeamData[] field = League.byIndex(league.teams("teamsCopa"));
        assertEquals(League.names(Arrays.copyOfRange(all, 60, 124)), League.names(field));
        List<String> shown = league.to(COPA, 1).page(COPA);
        assertEquals("PRIMEIRA FASE - IDA", shown.get(0));
        for (int p = 0; p < 4; p++) {
            assertEquals(List.of(field[63 - p].shortName, "VS", field[p].shortName), shown.subList(1 + 3 * p, 4 + 3 * p));
        }

        List<String> winners = null;
        for (int round = 1; round < 20; round += 2) {
            int leg = round;
            winners = league.until(h -> h.tableMode == 2 && League.lists(h, COPA) && league.launcher.loadInt("roundCopa0") == leg)
                    .secondLegWinners(COPA);
            List<String> next = new ArrayList<>(winners);
            if (round == 7) {
                // The four left from Série D meet the sixty clubs of Séries A to C.
                next.addAll(0, League.names(Arrays.copyOf(all, 60)));
            }
            assertEquals(next, League.names(league.next().teams("teamsCopa")));
            if (round == 9) {
                assertFalse("the user quit both legs", winners.contains("Flamengo"));
            }
        }
        assertEquals(winners.get(0), league.team("copaWinner").shortName);
        assertEquals(List.of("VENCEDOR", winners.get(0)), league.until(h -> h.tableMode == 3).page(COPA));
        assertEquals(0, league.endSeason("Infelizmente"));
        assertEquals(30, league.paidToChampionOf("teamsCopa"));
    }

    @Test
    public void aTieLevelOnGoalsKeepsBothLegsAsPlayedWhenAwayGoalsDecideIt() {
        League league = new League("Flamengo");
        MatchScreen m = null;
        while (m == null) { // the user forfeits every match up to the Copa's second leg
            Screen s = League.next(league.hub);
            if (s instanceof MatchScreen && ((MatchScreen) s).playCopa && ((MatchScreen) s).isAwayBrazilCup) {
                m = (MatchScreen) s;
            } else {
                league.hub = s instanceof MatchScreen ? League.forfeit((MatchScreen) s) : (LeagueMenuScreen) s;
            }
        }
        assertEquals(List.of(0, 3), List.of(m.lastScoreTeam1, m.lastScoreTeam2));
        MatchDriver.tap(20, 720);
        m.homePuck.team.goals = 4; // the away leg ends 4-1: 4-4 over both legs
        m.awayPuck.team.goals = 1;
        m.elapsedSeconds = m.matchLength;
        for (int i = 0; i < 200 && !m.matchEnded; i++) {
            Harness.frames(1);
        }
        Harness.frames(301);
        Harness.press(Harness.button(m, "resultsBtn1"));
        TeamData user = league.launcher.loadObject("teamSelected0"), other = league.launcher.loadObject("team_20");
        assertEquals(List.of(0, 4, 1, 3), List.of(user.cards, user.injuries, other.cards, other.injuries));
    }
}
