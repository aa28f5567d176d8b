/*
 * Checks that a saved league reopens from its slot in the state it was left in, and that deleting
 * a slot clears what it stored. The first test saves "Galas" in slot 2 and steps it once, then
 * saves "Flamengo" in slot 0, reloads slot 2 and checks the hub's mode, week, shown competition
 * and team. The second test saves slot 1, deletes it, checks every key suffixed with 1 reads
 * empty, then shows that the emptied slot does not load.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.league.LoadLeagueDialog;
import app.league.LeagueMenuScreen;
import app.league.MainMenuScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: load or delete a saved league from the Liga Master window. */
@RunWith(RobolectricTestRunner.class)
public class LeagueLoadTest {
    @Test
    public void loadingOpensTheSavedLeagueAsItWasLeft() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        LeagueMenuScreen hub = League.create(menu, "Galas", 2);
        // The one step taken here is what the reloaded hub must show again: table mode 1 and match
        // week 1.
        menu = League.quit((LeagueMenuScreen) League.next(hub));
        menu = League.quit(League.create(menu, "Flamengo", 0));
        // The last league saved was slot 0, so "liga" is 0 here; reading 2 after the load shows
        // that loading sets it.
        assertEquals(0, launcher.loadInt("liga"));

        LoadLeagueDialog load = League.openLoad(menu);
        // Slot labels count from one, so slot 2 is listed as "Liga 3".
        assertTrue(Harness.texts(menu).contains("Liga 3 - Galas"));
        Harness.press(League.slots(menu).get(2));
        Harness.press(load.nextButton);
        hub = (LeagueMenuScreen) League.after(menu);

        assertEquals(2, launcher.loadInt("liga"));
        assertEquals(1, hub.tableMode);
        assertEquals(1, hub.matchWeek);
        assertTrue(Harness.texts(hub).contains("SUPERCOPA BRASIL"));
        assertEquals("Galas", hub.competitions.get(0).currentTeam.name);
    }

    @Test
    public void deleteEmptiesTheSlotAndAnEmptySlotDoesNotLoad() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        menu = League.quit(League.create(menu, "Flamengo", 1));

        LoadLeagueDialog load = League.openLoad(menu);
        Harness.press(League.slots(menu).get(1));
        Harness.press(Harness.button(menu, "deleteBtn"));
        assertFalse(Harness.texts(menu).contains("Liga 2 - Flamengo"));
        assertNull(launcher.loadObject("teamSelected1"));
        assertNull(launcher.loadObjectArray("teamsLigaD11"));
        assertNull(launcher.loadMatrix("teamsLigaD41"));
        // The date key reads back as the text "null" rather than being absent, so the "" default
        // is never what this compares.
        assertEquals("null", launcher.prefs.getString("prefDate1", ""));
        assertEquals(0, launcher.loadInt("modeTable1"));

        Harness.press(load.nextButton);
        // Thirty frames give a screen change time to happen; the menu is still current, so an
        // empty slot opens nothing.
        Harness.frames(30);
        assertSame(menu, Harness.game().currentScreen);

        Harness.press(Harness.button(menu, "cancelBtn"));
        assertEquals("only the Liga Master window stays open", 1, League.windows(menu));
    }
}
