/*
 * Checks the top series for a user club that loses every match. The saved fixtures must form 38
 * weeks of 10 pairings with no team playing twice in a week and no home-away meeting repeated.
 * Every week is checked against the table rules by assertRound over all three series. The final
 * table must be ranked and shown eight teams per page. Winner, runner-up, the relegation page, the
 * user's prize and the champion's payment are then checked.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.RoundRobinSchedule;
import app.game.TeamData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerieTest {
    static final String A = "BRASILEIRÃO SÉRIE A";

    @Test
    public void seriesPlayADoubleRoundRobinScoredByTheTableRulesAndSaveTheChampion() {
        League league = new League("Flamengo");
        RoundRobinSchedule fixtures = league.launcher.loadRecord("prefFixtures0");
        assertEquals(38, fixtures.schedule.size());
        Set<String> meetings = new HashSet<>();
        for (int week = 0; week < 38; week++) {
            Set<Integer> playing = new HashSet<>();
            for (int p = 0; p < 10; p++) {
                int home = fixtures.getHomeTeam(week, p);
                int away = fixtures.getAwayTeam(week, p);
                // add returns false on a repeat; 38 weeks of 10 pairings give 380 meetings, the 20
                // × 19 ordered pairs, so each ordered pair occurs exactly once.
                assertTrue(playing.add(home) && playing.add(away) && meetings.add(home + "-" + away));
            }
        }
        Map<String, TeamData> before = League.byName(league.teams("teamsLigaD1"), league.teams("teamsLigaD2"), league.teams("teamsLigaD3"));

        // Week 0 plays the SuperCopa and the Recopa first, then the first round of the saved fixtures.
        TeamData[] a = League.byIndex(league.teams("teamsLigaD1"));
        List<String> shown = league.to(A, 1).page(A);
        assertEquals("SEMANA 1", shown.get(0));
        for (int p = 0; p < 5; p++) {
            assertEquals(List.of(a[fixtures.getHomeTeam(0, p)].shortName, "VS", a[fixtures.getAwayTeam(0, p)].shortName),
                    shown.subList(1 + 3 * p, 4 + 3 * p));
        }
        shown = league.next().page(A);
        int user = shown.indexOf("Flamengo");
        // After the week header, entries come in threes; a name at an index with remainder 1 is
        // home, with its score "0 - 3" just after it, otherwise it is away with "3 - 0" just
        // before it.
        assertEquals(user % 3 == 1 ? "0 - 3" : "3 - 0", shown.get(user % 3 == 1 ? user + 1 : user - 1));

        for (int week = 1; week <= 38; week++) {
            int next = week;
            league.until(h -> h.weekNumber == next && h.tableMode == 0);
            Map<String, TeamData> after = League.byName(league.teams("teamsLigaD1"), league.teams("teamsLigaD2"), league.teams("teamsLigaD3"));
            League.assertRound(before, after);
            before = after;
        }
        TeamData[] table = league.teams("teamsLigaD1");
        League.assertRanked(table);
        assertEquals(0, before.get("Flamengo").wins);
        assertEquals(3 * 38, before.get("Flamengo").losses);
        List<String> rows = new ArrayList<>();
        for (TeamData t : table) {
            // rows.size() / 5 + 1 gives the position number, since each team adds five entries;
            // for example, the sixth team starts at size 25 and gets 6.
            rows.addAll(List.of(String.valueOf(rows.size() / 5 + 1), t.shortName, "" + t.wins, "" + t.draws, "" + t.losses));
        }
        // Each page holds 8 teams (40 entries) after its header; the third page holds the last 4
        // (20 entries), and a further press wraps back to the first.
        assertEquals(rows.subList(0, 40), league.page(A).subList(1, 41));
        assertEquals(rows.subList(40, 80), league.nextPage(A).subList(1, 41));
        assertEquals(rows.subList(80, 100), league.nextPage(A).subList(1, 21));
        assertEquals(rows.subList(0, 40), league.nextPage(A).subList(1, 41));
        // Turning back from the first page wraps to the last.
        assertEquals(rows.subList(80, 100), league.turn(A, false).subList(1, 21));

        assertEquals(table[0].name, league.team("ligaWinner").name);
        assertEquals(table[1].name, league.team("liga2ndPlace").name);
        assertEquals(List.of("VENCEDOR", table[0].shortName, "SÉRIE A ---> SÉRIE B", table[16].shortName, table[17].shortName,
                table[18].shortName, table[19].shortName), league.until(h -> h.tableMode == 3).page(A));
        int place = League.names(table).indexOf("Flamengo");
        // PLACES lists prizes for the first seven places; lower places get nothing and a different
        // end prompt.
        int prize = place < 7 ? League.PLACES[place] : 0;
        assertEquals(prize, league.endSeason(prize > 0 ? "Parabéns. Você ganhou " + prize : "Infelizmente"));
        assertEquals(60, league.paidToChampionOf("teamsLigaD1"));
    }
}
