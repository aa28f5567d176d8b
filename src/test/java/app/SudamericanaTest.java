/*
 * Drives a League helper through one season of the Copa Sudamericana. It checks the 44-club draw
 * and its first-leg pairs, then the saved field after each two-legged round. After the first round
 * that field also takes clubs from the Libertadores losers' groups. Last comes the one-match
 * final, whose winner is saved, shown and reported by paidToChampionOf.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.game.TeamData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SudamericanaTest {
    static final String SUD = "COPA SUDAMERICANA";

    @Test
    public void sudamericanaAddsTheLibertadoresLosersToItsWinnersAndSavesItsChampion() {
        League league = new League("Femedendo");
        TeamData[] field = League.byIndex(league.teams("teamsSudamericana"));
        assertEquals(44, field.length);
        List<String> shown = league.to(SUD, 1).page(SUD);
        assertEquals("PRIMEIRA FASE - IDA", shown.get(0));
        for (int p = 0; p < 4; p++) {
            // Pairs fold the list from both ends: p = 0 expects field[43] against field[0] and p =
            // 3 expects field[40] against field[3], each pair taking three entries after the
            // heading.
            assertEquals(List.of(field[43 - p].shortName, "VS", field[p].shortName), shown.subList(1 + 3 * p, 4 + 3 * p));
        }

        for (int round = 1; round < 10; round += 2) {
            // A separate copy is needed because the lambda can only capture an effectively final
            // local, and round changes on each pass.
            int leg = round;
            List<String> next = new ArrayList<>(league.until(h -> h.tableMode == 2 && League.lists(h, SUD)
                    && league.launcher.loadInt("roundSudamericana0") == leg).secondLegWinners(SUD));
            league.next();
            if (round == 1) {
                // The 22 winners, the Libertadores groups' thirds and their two best fourths.
                TeamData[][] losers = league.groups("losersLibertadores");
                next.addAll(League.names(losers[0], Arrays.copyOf(losers[1], 2)));
            }
            assertEquals(next, League.names(league.teams("teamsSudamericana")));
        }
        // The final is one match: more goals wins, a draw is settled by a coin.
        String champion = league.to(SUD, 2).finalWinner(SUD);
        league.next();
        assertEquals(champion, league.team("sudamericanaWinner").shortName);
        assertEquals(List.of("VENCEDOR", champion), league.until(h -> h.tableMode == 3).page(SUD));
        assertEquals(0, league.endSeason("Infelizmente"));
        assertEquals(60, league.paidToChampionOf("teamsSudamericana"));
    }
}
