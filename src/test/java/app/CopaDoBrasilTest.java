/*
 * Plays one league season with the user's club through the whole cup. At each stage it checks the
 * saved team lists and the shown page, using League helpers. It ends with the winner, the final
 * page, the end-of-season result and the champion's pay.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.game.TeamData;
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
        // The cup field is entries 60 to 123 of the full cup list, sixty-four clubs.
        assertEquals(League.names(Arrays.copyOfRange(all, 60, 124)), League.names(field));
        List<String> shown = league.to(COPA, 1).page(COPA);
        assertEquals("PRIMEIRA FASE - IDA", shown.get(0));
        for (int p = 0; p < 4; p++) {
            // The first leg pairs the field from both ends: pair 0 is field[63] against field[0],
            // and pair 1 is field[62] against field[1]. Each pair takes three page lines after the
            // title.
            assertEquals(List.of(field[63 - p].shortName, "VS", field[p].shortName), shown.subList(1 + 3 * p, 4 + 3 * p));
        }

        List<String> winners = null;
        // The loop steps over odd rounds only. Each step runs until the saved cup round equals
        // this leg, then reads the second-leg winners and compares them with the next stored
        // field.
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
}
