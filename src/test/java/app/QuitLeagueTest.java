/*
 * Creates a league for a club through the League helper and reaches its hub, then tests the quit
 * prompt. Answering no keeps the same hub screen. Answering yes, after one more step, returns to
 * the main menu while the saved table mode, match week and selected team stay in the launcher's
 * storage.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.league.LeagueMenuScreen;
import app.league.MainMenuScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: quit the league from its hub. */
@RunWith(RobolectricTestRunner.class)
public class QuitLeagueTest {
    /**
     * The prompt the hub shows for the home button, matched exactly, line break included.
     */
    private static final String ASK = "Tem certeza de que\ndeseja sair da Liga ?";

    @Test
    public void quitAsksThenReturnsToTheMainMenuWithTheLeagueSaved() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        LeagueMenuScreen hub = (LeagueMenuScreen) League.next(League.create(menu, "Galas", 0));

        Harness.press(Harness.button(hub, "homeBtn1"));
        assertTrue(Harness.texts(hub).contains(ASK));
        Harness.press(Harness.button(hub, "noBtn"));
        assertFalse(Harness.texts(hub).contains(ASK));
        Harness.frames(30);
        // Thirty frames after the no answer, the game must still be on the same hub instance.
        assertSame(hub, Harness.game().currentScreen);
        hub = (LeagueMenuScreen) League.next(hub);
        // Advancing with League.next sets the saved table mode for slot 0 to 2.
        assertEquals(2, launcher.loadInt("modeTable0"));

        Harness.press(Harness.button(hub, "homeBtn1"));
        Harness.press(Harness.button(hub, "yesBtn"));
        assertTrue(League.after(hub) instanceof MainMenuScreen);
        // Quitting leaves these saved values unchanged, so the league can be resumed from them.
        assertEquals(2, launcher.loadInt("modeTable0"));
        assertEquals(1, launcher.loadInt("matchWeek0"));
        assertEquals("Galas", launcher.loadObject("teamSelected0").name);
    }
}
