package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.TeamData;
import app.game.tournament.ChampionshipSeriesScreen;
import app.game.tournament.CopaGroupScreen;
import app.league.LeagueMenuScreen;
import app.league.MainMenuScreen;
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
    private static List<String> names(TeamData[] teams) {
        List<String> out = new ArrayList<>();
        for (TeamData t : teams) {
            out.add(t.name);
        }
        return out;
    }

    private static TeamData[] series(LeagueMenuScreen hub, int i) {
        return ((ChampionshipSeriesScreen) hub.competitions.get(i)).seriesTeams;
    }

    @Test
    public void aSeasonPlayedToTheEndPaysPromotesAndRelegates() {
        MainMenuScreen menu = LeagueFlow.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        LeagueMenuScreen hub = LeagueFlow.playUntilMode(LeagueFlow.create(menu, 25, 0), 3);
        assertEquals(38, hub.weekNumber);
        Harness.press(Harness.button(hub, "nextBtn1"));
        assertTrue("every match of Galas was lost", LeagueFlow.texts(hub).contains(
                "Infelizmente. Você não\nganhou nenhuma moeda.Ir\npara a próxima temporada."));
        Harness.press(Harness.button(hub, "noBtn"));

        // The user's club becomes Série A's runner-up (worth 50 coins), and the league is loaded again.
        menu = LeagueFlow.quit(hub);
        launcher.saveObject("teamSelected0", launcher.loadObject("liga2ndPlace0"));
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "loadBtn"));
        Harness.press(menu.leagueWindow.saveDialog.nextButton);
        hub = (LeagueMenuScreen) LeagueFlow.after(menu);
        List<String> a = names(series(hub, 0));
        List<String> b = names(series(hub, 1));
        List<String> c = names(series(hub, 2));
        List<String> promotedFromD = names(((CopaGroupScreen) hub.competitions.get(3)).groups[0]);
        assertTrue(b.subList(16, 20).contains("Galas"));

        Harness.press(Harness.button(hub, "nextBtn1"));
        String won = LeagueFlow.texts(hub).stream().filter(t -> t.startsWith("Parabéns. Você ganhou ")).findFirst().get();
        int coins = Integer.parseInt(won.split("\\s+")[3]);
        assertTrue(won, coins >= 50);
        Harness.press(Harness.button(hub, "yesBtn"));
        hub = (LeagueMenuScreen) LeagueFlow.after(hub);

        assertEquals(coins, launcher.prefs.getInt("numberOfCoins", 0));
        assertEquals(0, launcher.loadInt("week0"));
        assertEquals(0, launcher.loadInt("matchWeek0"));
        assertEquals(0, hub.tableMode);
        List<String> newA = names(launcher.loadObjectArray("teamsLigaD10"));
        List<String> newB = names(launcher.loadObjectArray("teamsLigaD20"));
        List<String> newC = names(launcher.loadObjectArray("teamsLigaD30"));
        List<String> newD = new ArrayList<>();
        for (TeamData[] group : launcher.loadMatrix("teamsLigaD40")) {
            newD.addAll(names(group));
        }
        assertTrue(newA.containsAll(a.subList(0, 16)) && newA.containsAll(b.subList(0, 4)));
        assertTrue(newB.containsAll(a.subList(16, 20)) && newB.containsAll(b.subList(4, 16)) && newB.containsAll(c.subList(0, 4)));
        assertTrue(newC.containsAll(b.subList(16, 20)) && newC.containsAll(c.subList(4, 16)) && newC.containsAll(promotedFromD));
        assertTrue(newD.containsAll(c.subList(16, 20)));
        assertEquals(Arrays.asList(20, 20, 20, 64), Arrays.asList(newA.size(), newB.size(), newC.size(), newD.size()));
    }
}
