/*
 * Plays a league for one club to the end-of-season table in week 38 and checks the no-coins
 * prompt. It then reloads the league with the user as the top series' runner-up and records the
 * final order of the three series and the teams promoted from the fourth. After ending the season
 * it checks the coins paid, the reset week counters and table mode, and which teams moved between
 * tiers. series casts the hub's competition at index i to a series screen to read its ranked
 * teams.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.TeamData;
import app.game.tournament.ChampionshipSeriesScreen;
import app.game.tournament.CopaGroupScreen;
import app.league.LeagueMenuScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the end of a season pays its coins, promotes and relegates, and starts the next season. */
@RunWith(RobolectricTestRunner.class)
public class SeasonEndTest {
    private static TeamData[] series(LeagueMenuScreen hub, int i) {
        // Indices 0 to 2 hold series screens here; index 3 holds the group screen of the fourth
        // tier.
        return ((ChampionshipSeriesScreen) hub.competitions.get(i)).seriesTeams;
    }

    @Test
    public void aSeasonPlayedToTheEndPaysPromotesAndRelegates() {
        League league = new League("Galas");
        AndroidLauncher launcher = league.launcher;
        LeagueMenuScreen hub = league.until(h -> h.tableMode == 3).hub;
        // Table mode 3 comes in week 38, the last week of a 20-team double round robin.
        assertEquals(38, hub.weekNumber);
        Harness.press(Harness.button(hub, "nextBtn1"));
        assertTrue("every match of Galas was lost", Harness.texts(hub).contains(
                "Infelizmente. Você não\nganhou nenhuma moeda.Ir\npara a próxima temporada."));
        // Declining keeps the hub on the end-of-season table.
        Harness.press(Harness.button(hub, "noBtn"));

        // The user's club becomes Série A's runner-up (worth 50 coins), and the league is loaded again.
        hub = league.playAs(league.team("liga2ndPlace")).hub;
        List<String> a = League.names(series(hub, 0));
        List<String> b = League.names(series(hub, 1));
        List<String> c = League.names(series(hub, 2));
        List<String> promotedFromD = League.names(((CopaGroupScreen) hub.competitions.get(3)).groups[0]);
        // Entries 16 to 19 are the bottom four of the second series, and the starting club must be
        // among them.
        assertTrue(b.subList(16, 20).contains("Galas"));

        int coins = league.endSeason("Parabéns. Você ganhou ");
        // The runner-up place alone is worth 50, so the total paid can be no lower.
        assertTrue(coins + " coins", coins >= 50);
        hub = league.hub;

        assertEquals(coins, launcher.prefs.getInt("numberOfCoins", 0));
        // Week, match week and table mode all go back to 0 for the next season.
        assertEquals(0, launcher.loadInt("week0"));
        assertEquals(0, launcher.loadInt("matchWeek0"));
        assertEquals(0, hub.tableMode);
        List<String> newA = League.names(launcher.loadObjectArray("teamsLigaD10"));
        List<String> newB = League.names(launcher.loadObjectArray("teamsLigaD20"));
        List<String> newC = League.names(launcher.loadObjectArray("teamsLigaD30"));
        List<String> newD = new ArrayList<>();
        for (TeamData[] group : launcher.loadMatrix("teamsLigaD40")) {
            newD.addAll(League.names(group));
        }
        // The top 16 of the top series stay and the top 4 of the second rise; the bottom four of
        // each tier drop one level, and the top four of the third and the fourth tier's promoted
        // teams rise.
        assertTrue(newA.containsAll(a.subList(0, 16)) && newA.containsAll(b.subList(0, 4)));
        assertTrue(newB.containsAll(a.subList(16, 20)) && newB.containsAll(b.subList(4, 16)) && newB.containsAll(c.subList(0, 4)));
        assertTrue(newC.containsAll(b.subList(16, 20)) && newC.containsAll(c.subList(4, 16)) && newC.containsAll(promotedFromD));
        assertTrue(newD.containsAll(c.subList(16, 20)));
        // Sizes stay 20, 20, 20 and 64; for example, the second series loses four up and four down
        // and gains four from each neighbour.
        assertEquals(Arrays.asList(20, 20, 20, 64), Arrays.asList(newA.size(), newB.size(), newC.size(), newD.size()));
    }
}
