/*
 * Checks the league's match setup screen, opened from the hub's config button, and how its choices
 * reach the league's match. One forward press on every row moves each option to index 1, shown on
 * screen and stored under keys ending in the slot index 5, while the friendly match's unsuffixed
 * keys stay unset. Reopening shows the stored choice; two back presses per row then change the
 * options, and the match played next uses them.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.league.LeagueMenuScreen;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import app.league.LeagueMatchSetupScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the league's match options, saved with the slot index and read by the league's match. */
@RunWith(RobolectricTestRunner.class)
public class LeagueOptionsTest {
    /**
     * The order follows the rows top to bottom and gives the key names checked after saving.
     */
    private static final List<String> ROWS = Arrays.asList("Stadium", "Ball", "Net", "EndMatchMode", "Level", "Time", "MatchTime");

    private static LeagueMatchSetupScreen open(LeagueMenuScreen hub) {
        Harness.press(Harness.button(hub, "configCupBtn1"));
        return (LeagueMatchSetupScreen) League.after(hub);
    }

    /** Presses the given arrow ("arrowBtn" or "backBtn") of every option row, top to bottom, times times. */
    private static void pressRows(LeagueMatchSetupScreen screen, String arrow, int times) {
        // Arrows are collected by name in the order the actor walk yields them; the size check
        // makes a missing or extra arrow fail before any press.
        List<ImageButton> arrows = new ArrayList<>();
        for (Actor a : Harness.actors(screen.stage.root)) {
            if (a instanceof ImageButton && arrow.equals(Harness.name((ImageButton) a))) {
                arrows.add((ImageButton) a);
            }
        }
        assertEquals(ROWS.size(), arrows.size());
        for (ImageButton b : arrows) {
            for (int i = 0; i < times; i++) {
                Harness.press(b);
            }
        }
    }

    /**
     * "backBtn1" is the screen's own back button, distinct from the rows' "backBtn" arrows that
     * pressRows uses.
     */
    private static LeagueMenuScreen back(LeagueMatchSetupScreen screen) {
        Harness.press(Harness.button(screen, "backBtn1"));
        return (LeagueMenuScreen) League.after(screen);
    }

    @Test
    public void eachRowStepsItsOwnOptionSavedWithTheSlotAndTheMatchUsesThem() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        // The unlock flags are set before the league is created, so the stepping can reach options
        // such as campo4 and the golden-goal mode.
        for (String item : new String[] {"isCampo4Unlocked", "isBall2Unlocked", "isNet2Unlocked", "isGoldGoalUnlocked"}) {
            launcher.prefsEditor.putBoolean(item, true).commit();
        }
        LeagueMenuScreen hub = League.create(menu, "Flamengo", 5);

        LeagueMatchSetupScreen options = open(hub);
        pressRows(options, "arrowBtn", 1);
        List<String> texts = Harness.texts(options);
        // The first text on the screen is skipped; the next seven line up with ROWS.
        assertEquals(Arrays.asList("Campo 2", "Bola 2", "Rede 2", "M.Súbita", "Médio", "Dia", "120 s"), texts.subList(1, 8));
        hub = back(options);
        for (String row : ROWS) {
            // Each row started at index 0, so one forward press leaves 1 under the row's key plus
            // the slot suffix 5.
            assertEquals(row, 1, launcher.loadInt((row.equals("EndMatchMode") ? "indexEndMatchMode" : "index" + row) + "5"));
        }
        assertEquals("campo2", launcher.loadString("nameStadium5"));
        assertEquals("M.Súbita", launcher.loadString("endMatchMode5"));
        assertEquals("120 s", launcher.loadString("nameMatchTime5"));
        assertFalse("the friendly options stay apart", launcher.prefs.contains("nameStadium"));

        options = open(hub);
        assertEquals("Campo 2", Harness.texts(options).get(1));
        // From index 1, two back presses bring the two-choice rows (ball, net, end mode) back to
        // the same value, while longer rows wrap: the stadium reaches campo4, the level Difícil,
        // the time of day Tarde and the length 150 s.
        pressRows(options, "backBtn", 2);
        hub = back(options);
        MatchScreen match = (MatchScreen) League.next((LeagueMenuScreen) League.next(hub));
        assertEquals("campo4", match.stadiumName);
        assertEquals("ball2", match.ballName);
        assertEquals("net2", match.netName);
        assertEquals("M.Súbita", match.endMatchMode);
        assertEquals("Difícil", match.levelName);
        assertEquals("Tarde", match.timeOfDay);
        assertEquals(150, match.matchLength);
    }
}
