/*
 * Drives the Liga Master flow from the main menu through the running app and checks what a new
 * league writes to the launcher's preferences. Saved keys carry the slot number as a suffix, so
 * slot 3's Série A is teamsLigaD13 and slot 0's chosen team is teamSelected0, and reading them
 * back shows which slot was written. Each test launches the game through Harness.menu and builds
 * any earlier league it needs itself, since the overwrite prompt and the delete button only appear
 * for an occupied slot.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.league.LeagueMenuScreen;
import app.league.LeagueSetupScreen;
import app.league.MainMenuScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11: the Liga Master window and a new league in a save slot. */
@RunWith(RobolectricTestRunner.class)
public class LeagueCreateTest {
    @Test
    public void aNewLeagueIsSavedInTheChosenSlotAndOpensTheHub() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        // Opening setup already stores the play mode and component, before any team is picked.
        LeagueSetupScreen setup = League.setup(menu);
        assertEquals("Tour", launcher.prefs.getString("playMode", ""));
        assertEquals("com", launcher.prefs.getString("component", ""));

        // Picks slot row 3, the fourth of the 15; that slot is empty, so select saves at once with
        // no overwrite prompt.
        League.pick(setup, "Detuporo", 3);
        assertEquals("Detuporo", setup.selectedTeamLabel.getText());
        LeagueMenuScreen hub = (LeagueMenuScreen) League.after(setup);

        // The current slot is stored under liga; every other key below ends in that 3.
        assertEquals(3, launcher.loadInt("liga"));
        assertEquals("Detuporo", launcher.loadObject("teamSelected3").name);
        // Série A holds 20 teams with the chosen one at index 11; its 38 rounds match 20 teams
        // meeting home and away (19 × 2).
        assertEquals(20, launcher.loadObjectArray("teamsLigaD13").length);
        assertEquals("Detuporo", launcher.loadObjectArray("teamsLigaD13")[11].name);
        assertEquals(8, launcher.loadMatrix("teamsLigaD43").length);
        assertEquals(64, launcher.loadObjectArray("teamsCopa3").length);
        assertEquals(38, launcher.loadRecord("prefFixtures3").schedule.size());
        assertEquals("Flamengo", launcher.loadObject("libertadoresWinner3").name);
        // The date is kept as raw JSON rather than through loadObject, so it is parsed with the
        // launcher's Gson into a Date.
        assertNotNull(launcher.gson.fromJson(launcher.prefs.getString("prefDate3", ""), java.util.Date.class));
        assertEquals("campo1", launcher.loadString("nameStadium3"));
        assertEquals("Fácil", launcher.loadString("nameLevel3"));
        assertEquals("90 s", launcher.loadString("nameMatchTime3"));
        assertEquals("PK", launcher.loadString("endMatchMode3"));
        assertNull("other slots stay empty", launcher.loadObject("teamSelected0"));

        // A fresh league opens in table mode 0 with all 10 competitions listed.
        assertEquals(0, hub.tableMode);
        assertEquals(10, hub.competitions.size());
        assertTrue(Harness.texts(hub).contains("BRASILEIRÃO SÉRIE A"));
    }

    @Test
    public void anOccupiedSlotAsksBeforeItIsOverwritten() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        // Builds a league in slot 0 and returns to the main menu, so the new setup meets an
        // occupied slot.
        menu = League.quit(League.create(menu, "Flamengo", 0));

        LeagueSetupScreen setup = League.setup(menu);
        League.pick(setup, "Nalofes", 0);
        // Picking the occupied slot shows the overwrite prompt instead of saving; the old team
        // stays stored until the user confirms.
        assertTrue(Harness.texts(setup).contains("Você tem certeza que\nvocê quer sobrescrever\nesta Liga ?"));
        assertEquals("Flamengo", launcher.loadObject("teamSelected0").name);

        // No closes only the prompt: 30 frames later the setup screen is still current and slot 0
        // is unchanged.
        Harness.press(Harness.button(setup, "noBtn"));
        assertFalse(Harness.texts(setup).contains("Você tem certeza que\nvocê quer sobrescrever\nesta Liga ?"));
        Harness.frames(30);
        assertSame(setup, Harness.game().currentScreen);
        assertEquals("Flamengo", launcher.loadObject("teamSelected0").name);

        // Select brings the prompt back, and yes overwrites slot 0 and opens the hub.
        Harness.press(Harness.button(setup, "selectBtn"));
        Harness.press(Harness.button(setup, "yesBtn"));
        assertTrue(League.after(setup) instanceof LeagueMenuScreen);
        assertEquals("Nalofes", launcher.loadObject("teamSelected0").name);
    }

    @Test
    public void deletingInTheSlotPickerFreesTheSlot() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        menu = League.quit(League.create(menu, "Flamengo", 0));

        LeagueSetupScreen setup = League.setup(menu);
        // Next opens the slot picker, whose first row names slot 0 as Liga 1.
        Harness.press(Harness.button(setup, "nextBtn1"));
        assertTrue(Harness.texts(setup).contains("Liga 1 - Flamengo"));
        // Delete removes the saved team at once, not only the row's text.
        Harness.press(Harness.button(setup, "deleteBtn"));
        assertFalse(Harness.texts(setup).contains("Liga 1 - Flamengo"));
        assertNull(launcher.loadObject("teamSelected0"));
        Harness.press(Harness.button(setup, "selectBtn"));
        assertTrue("an empty slot saves without asking", League.after(setup) instanceof LeagueMenuScreen);
        assertEquals("Flamengo", launcher.loadObject("teamSelected0").name);
    }

    @Test
    public void closeAndHomeLeaveWithoutSaving() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        // Close shuts the Liga Master window while staying on the menu; windows counts visible
        // Window actors, so 0 means it is gone.
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "closeBtn"));
        assertEquals(0, League.windows(menu));

        LeagueSetupScreen setup = League.setup(menu);
        Harness.press(Harness.button(setup, "nextBtn1"));
        // Cancel closes the slot picker; home then leaves for the main menu, and neither the liga
        // key nor slot 0's team has been written.
        Harness.press(Harness.button(setup, "cancelBtn"));
        assertEquals(0, League.windows(setup));
        Harness.press(Harness.button(setup, "homeBtn1"));
        assertTrue(League.after(setup) instanceof MainMenuScreen);
        assertFalse(launcher.prefs.contains("liga"));
        assertNull(launcher.loadObject("teamSelected0"));
    }
}
