/*
 * Follows the fourth series through a season. The 64 teams at positions 60 to 123 of the cup list
 * form its groups, and week 1 shows the first group's pairings from the saved fixtures. Fourteen
 * group rounds each pass assertRound. The first four of each group are then redrawn into four
 * groups of eight, three two-leg stages cut them to four winners, the promotion page lists them,
 * and after the season ends they sit in the third series.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.RoundRobinSchedule;
import app.game.TeamData;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerieDTest {
    static final String D = "BRASILEIRÃO SÉRIE D";

    @Test
    public void serieDPlaysEightGroupsThenTwoLegTiesDownToFourPromoted() {
        League league = new League("Femedendo");
        TeamData[][] groups = league.groups("teamsLigaD4");
        // copyOfRange excludes index 124, so exactly 64 teams are taken.
        assertEquals(League.names(Arrays.copyOfRange(league.teams("allTeamsCopa"), 60, 124)), League.names(groups));
        RoundRobinSchedule fixtures = league.launcher.loadRecord("prefFixturesD40");
        TeamData[] first = League.byIndex(groups[0]);
        List<String> shown = league.to(D, 1).page(D);
        assertEquals("SEMANA 1", shown.get(0));
        // Week 1 of an eight-team group has four pairings, each shown as home, "VS", away from
        // offset 1 + 3p.
        for (int p = 0; p < 4; p++) {
            assertEquals(List.of(first[fixtures.getHomeTeam(0, p)].shortName, "VS", first[fixtures.getAwayTeam(0, p)].shortName),
                    shown.subList(1 + 3 * p, 4 + 3 * p));
        }

        Map<String, TeamData> before = League.byName(groups);
        // Fourteen rounds: each team in a group of eight meets its seven rivals twice.
        for (int round = 1; round <= 14; round++) {
            // Copied into a local that never changes so the lambda can use it.
            int played = round;
            league.until(h -> h.tableMode == 0 && league.launcher.loadInt("roundLigaD40") == played);
            Map<String, TeamData> after = League.byName(league.groups("teamsLigaD4"));
            League.assertRound(before, after);
            before = after;
        }
        // The group tables as the hub sorts them; the redraw takes the first four of each into 4 groups of 8,
        // each slot s holding a team placed s % 4.
        groups = league.until(h -> h.weekNumber == 28 && h.tableMode == 1).groups("teamsLigaD4");
        List<List<String>> places = List.of(new java.util.ArrayList<>(), new java.util.ArrayList<>(),
                new java.util.ArrayList<>(), new java.util.ArrayList<>());
        for (TeamData[] group : groups) {
            League.assertRanked(group);
            for (int place = 0; place < 4; place++) {
                places.get(place).add(group[place].shortName);
            }
        }
        TeamData[][] drawn = league.until(h -> h.tableMode == 0 && league.launcher.loadInt("roundLigaD40") == 15).groups("teamsLigaD4");
        assertEquals(4, drawn.length);
        for (TeamData[] group : drawn) {
            for (int slot = 0; slot < 8; slot++) {
                // remove succeeds only once per name, so each first-four team fills exactly one
                // slot whose slot % 4 equals its place; for example, slot 5 must hold a team that
                // finished second.
                assertTrue(places.get(slot % 4).remove(group[slot].shortName));
            }
        }

        List<String> winners = null;
        // Second legs fall in rounds 16, 18 and 20; after each one the next groups list must hold
        // exactly that stage's winners.
        for (int round = 16; round <= 20; round += 2) {
            int leg = round;
            winners = league.until(h -> h.tableMode == 2 && League.lists(h, D) && league.launcher.loadInt("roundLigaD40") == leg).secondLegWinners(D);
            assertEquals(new HashSet<>(winners), new HashSet<>(League.names(league.next().groups("teamsLigaD4"))));
        }
        assertEquals(4, winners.size());
        List<String> promoted = league.until(h -> h.tableMode == 3).page(D);
        assertEquals(List.of("PROMOÇÃO", "SÉRIE D ---> SÉRIE C"), promoted.subList(0, 2));
        assertEquals(new HashSet<>(winners), new HashSet<>(promoted.subList(2, 6)));
        league.endSeason("Infelizmente");
        // Promotion is written when the season ends, whatever the user's own result.
        assertTrue(League.names(league.teams("teamsLigaD3")).containsAll(winners));
    }
}
