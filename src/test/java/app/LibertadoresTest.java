/*
 * Follows one season's Libertadores from the first qualifying stage to its champion. The seats
 * helper fills each placeholder of the stored full team list with the next two-leg winner, so
 * three qualifying rounds can be compared with the teams stored for the following stage. The test
 * then checks six group rounds, the groups' ranking and the stored thirds and fourths, a knockout
 * draw that pairs runners-up with winners of other groups, three more two-leg rounds, and a
 * one-match final whose winner is saved and paid.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.TeamData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibertadoresTest {
    static final String LIB = "COPA LIBERTADORES";

    /** The seats of allTeamsLibertadores from..to-1, each "xxxxxx" taken by the next qualifier. */
    static List<String> seats(TeamData[] all, int from, int to, List<String> qualifiers) {
        // The iterator is consumed once per "xxxxxx"; with fewer qualifiers than placeholders
        // next() throws, and the check below fails if any qualifier is left over.
        Iterator<String> next = qualifiers.iterator();
        List<String> seats = new ArrayList<>();
        for (String name : League.names(Arrays.copyOfRange(all, from, to))) {
            seats.add(name.equals("xxxxxx") ? next.next() : name);
        }
        assertTrue(!next.hasNext());
        return seats;
    }

    int round(League league) {
        // The round counter is read from the key with suffix 0.
        return league.launcher.loadInt("roundLibertadores0");
    }

    List<String> secondLeg(League league, int round) {
        // Waits until the hub is in table mode 2, lists this competition and the counter reads the
        // given round, then takes the winners of that round's second leg.
        return league.until(h -> h.tableMode == 2 && League.lists(h, LIB) && round(league) == round).secondLegWinners(LIB);
    }

    @Test
    public void libertadoresQualifiesThroughTwoLegTiesPlaysGroupsDrawsTheKnockoutAndSavesItsChampion() {
        League league = new League("Femedendo");
        TeamData[] all = league.teams("allTeamsLibertadores");
        TeamData[] first = League.byIndex(league.groups("teamsLibertadores")[0]);
        // The first six entries of the full list are the first stage's teams, in order.
        assertEquals(League.names(Arrays.copyOf(all, 6)), League.names(first));
        List<String> shown = league.to(LIB, 1).page(LIB);
        assertEquals("PRIMEIRA FASE - IDA", shown.get(0));
        for (int p = 0; p < 3; p++) {
            assertEquals(List.of(first[2 * p].shortName, "VS", first[2 * p + 1].shortName), shown.subList(1 + 3 * p, 4 + 3 * p));
        }

        // Odd rounds end ties: round 1 winners fill seats 6 to 21, round 3 winners make up the
        // whole next stage, round 5 winners fill seats 22 to 53.
        assertEquals(seats(all, 6, 22, secondLeg(league, 1)), League.names(league.next().groups("teamsLibertadores")));
        assertEquals(secondLeg(league, 3), League.names(league.next().groups("teamsLibertadores")));
        assertEquals(seats(all, 22, 54, secondLeg(league, 5)), League.names(league.next().groups("teamsLibertadores")));

        // Six group rounds by the table rules; the last stores each group's third and best fourths.
        Map<String, TeamData> before = League.byName(league.groups("teamsLibertadores"));
        for (int round = 7; round <= 12; round++) {
            int played = round;
            // Rounds 7 to 11 are awaited by the counter; the sixth group round is awaited by week
            // 25 instead.
            league.until(h -> h.tableMode == 0 && (played < 12 ? round(league) == played : h.weekNumber == 25));
            Map<String, TeamData> after = League.byName(league.groups("teamsLibertadores"));
            League.assertRound(before, after);
            before = after;
        }
        TeamData[][] groups = league.groups("teamsLibertadores");
        TeamData[][] losers = league.groups("losersLibertadores");
        List<String> thirds = new ArrayList<>();
        List<String> fourths = new ArrayList<>();
        for (TeamData[] group : groups) {
            League.assertRanked(group);
            thirds.add(group[2].shortName);
            fourths.add(group[3].shortName);
        }
        // Thirds must keep group order, while the fourths are compared as sets, since the stored
        // list is itself ranked.
        assertEquals(thirds, League.names(losers[0]));
        assertEquals(new HashSet<>(fourths), new HashSet<>(League.names(losers[1])));
        League.assertRanked(losers[1]);

        // The draw: each group's runner-up at home against another group's winner.
        TeamData[][] drawn = league.until(h -> h.weekNumber == 26).groups("teamsLibertadores");
        Map<String, Integer> winners = new java.util.HashMap<>();
        Map<String, Integer> runnersUp = new java.util.HashMap<>();
        for (int g = 0; g < 8; g++) {
            winners.put(groups[g][0].shortName, g);
            runnersUp.put(groups[g][1].shortName, g);
        }
        for (TeamData[] half : drawn) {
            // Even slots hold a runner-up at home and odd slots a winner; removing each name from
            // its map means no team can be used twice.
            for (int slot = 0; slot < 8; slot += 2) {
                Integer home = runnersUp.remove(half[slot].shortName);
                Integer away = winners.remove(half[slot + 1].shortName);
                assertTrue(home != null && away != null && !home.equals(away));
            }
        }
        assertTrue(winners.isEmpty() && runnersUp.isEmpty());

        // Rounds 13, 15 and 17 end the three knockout ties.
        for (int round = 13; round <= 17; round += 2) {
            assertEquals(secondLeg(league, round), League.names(league.next().groups("teamsLibertadores")));
        }
        // The final is one match: more goals wins, a draw is settled by a coin.
        String champion = league.to(LIB, 2).finalWinner(LIB);
        league.next();
        assertEquals(champion, league.team("libertadoresWinner").shortName);
        assertEquals(List.of("VENCEDOR", champion), league.until(h -> h.tableMode == 3).page(LIB));
        assertEquals(0, league.endSeason("Infelizmente"));
        assertEquals(80, league.paidToChampionOf("teamsLibertadores"));
    }
}
