/*
 * Checks the Copa do Mundo through a League helper. Six clubs are drawn, one per block of the
 * worldCup.csv asset, plus a fixed seventh entry. The first two play a first match, and three more
 * stages bring in the other drawn clubs and the Libertadores winner. play waits until a stage is
 * shown and returns its matches; field advances once and reads the saved list, which the
 * assertions expect to start with the winners.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {
    static final String CUP = "COPA DO MUNDO";

    /** Plays the stage shown in mode 2; returns {winner, loser} of each of its matches. */
    static List<String[]> play(League league, int stage) {
        return league.until(h -> h.tableMode == 2 && League.lists(h, CUP) && league.launcher.loadInt("roundWorldCup0") == stage)
                .singleMatches(CUP);
    }

    static List<String> field(League league) {
        return League.names(league.next().teams("teamsWorldCup"));
    }

    @Test
    public void worldCupDrawsOneClubABlockAddsTheLibertadoresWinnerAndPlaysItsBracket() throws IOException {
        League league = new League("Femedendo");
        List<String> pool = new ArrayList<>();
        BufferedReader csv = new BufferedReader(new InputStreamReader(league.launcher.getAssets().open("worldCup.csv")));
        for (String line = csv.readLine(); line != null; line = csv.readLine()) {
            // Keeps the third field of each line, the name the draw is compared against.
            pool.add(line.split(";")[2]);
        }
        List<String> clubs = League.names(league.teams("allTeamsWorldCup"));
        for (int block = 0; block < 6; block++) {
            assertTrue(pool.subList(1 + 4 * block, 5 + 4 * block).contains(clubs.get(block)));
        }
        assertEquals("xxxxxx", clubs.get(6));
        assertEquals(clubs.subList(0, 2), League.names(league.teams("teamsWorldCup")));

        List<String> shown = league.to(CUP, 1).page(CUP);
        assertEquals(List.of("PRIMEIRA FASE", clubs.get(0), "VS", clubs.get(1)), shown);
        String libertadores = league.team("libertadoresWinner").shortName;
        List<String[]> r = play(league, 0);
        assertEquals(List.of(r.get(0)[0], clubs.get(2), clubs.get(3), clubs.get(4)), field(league));
        r = play(league, 1);
        // Stage 1 leaves six names: its two winners, club 5, the Libertadores winner, then both
        // losers.
        assertEquals(List.of(r.get(0)[0], r.get(1)[0], clubs.get(5), libertadores, r.get(0)[1], r.get(1)[1]), field(league));
        r = play(league, 2);
        assertEquals(List.of(r.get(0)[0], r.get(1)[0], r.get(0)[1], r.get(1)[1]), field(league));
        String champion = play(league, 3).get(0)[0];
        assertEquals(List.of(champion), field(league));
        assertEquals(List.of("VENCEDOR", champion), league.until(h -> h.tableMode == 3).page(CUP));
        assertEquals(0, league.endSeason("Infelizmente"));
        assertEquals(40, league.paidToChampionOf("teamsWorldCup"));
    }
}
