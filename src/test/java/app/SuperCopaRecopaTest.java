/*
 * Checks the two week-0 finals through a League helper. The first season starts each from a fixed
 * pair. After the season ends, the Supercopa pairs the league and cup winners, while the Recopa
 * pairs the Libertadores and Sudamericana winners. assertFinal checks the saved pair, the shown
 * fixture, the saved winner and its page.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.game.TeamData;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperCopaRecopaTest {
    static final String SUPER = "SUPERCOPA BRASIL";
    static final String RECOPA = "LA RECOPA";

    /** Week 0 plays the final drawn from the saved pair; the winner is saved and shown. */
    static void assertFinal(League league, String cup, String key, List<String> pair) {
        assertEquals(pair, League.names(league.teams(key)));
        assertEquals(List.of("FINAL", pair.get(0), "VS", pair.get(1)), league.to(cup, 1).page(cup));
        // The first next() plays the final and the second moves on, after which the key must hold
        // only the winner.
        String winner = league.next().finalWinner(cup);
        assertEquals(List.of(winner), League.names(league.next().teams(key)));
        assertEquals(List.of("VENCEDOR", winner), league.page(cup));
    }

    @Test
    public void finalsOfWeekZeroAreWonOnGoalsAndNextSeasonPitsTheWinnersOfTheLastOne() {
        League league = new League("Femedendo");
        assertFinal(league, SUPER, "teamsSuperCopa", List.of("Flamengo", "Nalofes"));
        assertFinal(league, RECOPA, "teamsRecopa", List.of("Flamengo", "Pecotiense"));

        assertEquals(0, league.endSeason("Infelizmente"));
        TeamData liga = league.team("ligaWinner");
        TeamData copa = league.team("copaWinner");
        // A club that won both the league and the cup meets the league runner-up instead.
        TeamData other = liga.name.equals(copa.name) ? league.team("liga2ndPlace") : copa;
        assertFinal(league, SUPER, "teamsSuperCopa", List.of(liga.shortName, other.shortName));
        assertFinal(league, RECOPA, "teamsRecopa", List.of(league.team("libertadoresWinner").shortName,
                league.team("sudamericanaWinner").shortName));
        assertEquals(8, league.paidToChampionOf("teamsSuperCopa"));
        assertEquals(13, league.paidToChampionOf("teamsRecopa"));
    }
}
