package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.league.LeagueDialog;
import app.league.LeagueMenuScreen;
import app.league.MainMenuScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: load or delete a saved league from the Liga Master window. */
@RunWith(RobolectricTestRunner.class)
public class LeagueLoadTest {
    private static LeagueDialog openLoad(MainMenuScreen menu) {
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "loadBtn"));
        return menu.leagueWindow.saveDialog;
    }

    @Test
    public void loadingOpensTheSavedLeagueAsItWasLeft() {
        MainMenuScreen menu = LeagueFlow.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        LeagueMenuScreen hub = LeagueFlow.create(menu, 25, 2);
        menu = LeagueFlow.quit((LeagueMenuScreen) LeagueFlow.next(hub));
        menu = LeagueFlow.quit(LeagueFlow.create(menu, 0, 0));
        assertEquals(0, launcher.loadInt("liga"));

        LeagueDialog load = openLoad(menu);
        assertTrue(LeagueFlow.texts(menu).contains("Liga 3 - Galas"));
        Harness.press(LeagueFlow.slots(menu).get(2));
        Harness.press(load.nextButton);
        hub = (LeagueMenuScreen) LeagueFlow.after(menu);

        assertEquals(2, launcher.loadInt("liga"));
        assertEquals(1, hub.tableMode);
        assertEquals(1, hub.matchWeek);
        assertTrue(LeagueFlow.texts(hub).contains("SUPERCOPA BRASIL"));
        assertEquals("Galas", hub.competitions.get(0).currentTeam.name);
    }

    @Test
    public void deleteEmptiesTheSlotAndAnEmptySlotDoesNotLoad() {
        MainMenuScreen menu = LeagueFlow.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        menu = LeagueFlow.quit(LeagueFlow.create(menu, 0, 1));

        LeagueDialog load = openLoad(menu);
        Harness.press(LeagueFlow.slots(menu).get(1));
        Harness.press(Harness.button(menu, "deleteBtn"));
        assertFalse(LeagueFlow.texts(menu).contains("Liga 2 - Flamengo"));
        assertNull(launcher.loadObject("teamSelected1"));
        assertNull(launcher.loadObjectArray("teamsLigaD11"));
        assertNull(launcher.loadMatrix("teamsLigaD41"));
        assertEquals("null", launcher.prefs.getString("prefDate1", ""));
        assertEquals(0, launcher.loadInt("modeTable1"));

        Harness.press(load.nextButton);
        Harness.frames(30);
        assertSame(menu, Harness.game().currentScreen);

        Harness.press(Harness.button(menu, "cancelBtn"));
        assertEquals("only the Liga Master window stays open", 1, LeagueFlow.windows(menu));
    }
}
