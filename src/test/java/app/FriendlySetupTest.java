/*
 * Drives the main menu into MatchSetupScreen through the test Harness and checks its team lists,
 * its wrapping option rows, unlockable items and the preferences written on play or home. The
 * helpers find a row by the text its label shows. They reach the row's arrows and preview by
 * position among the label's siblings, in the order image, back arrow, label, next arrow.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import app.league.MatchSetupScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Jobs 3 and 4: the friendly and penalties match setup (MatchSetupScreen). */
@RunWith(RobolectricTestRunner.class)
public class FriendlySetupTest {
    /**
     * The launcher is created on the first fromMenu call and reused by later calls in the same
     * test, so preferences carry over between visits.
     */
    private AndroidLauncher launcher;

    /**
     * Waits for the main menu with a limit of 600, presses each named button in order, then waits
     * for the setup screen with a limit of 100.
     */
    private MatchSetupScreen fromMenu(String... buttons) {
        if (launcher == null) {
            launcher = Harness.launch();
        }
        MainMenuScreen menu = Harness.until(MainMenuScreen.class, 600);
        for (String b : buttons) {
            Harness.press(Harness.button(menu, b));
        }
        return Harness.until(MatchSetupScreen.class, 100);
    }

    /**
     * Returns the first Label in the stage whose text equals the given text, or null. Tests use
     * the null result to prove a row is absent.
     */
    private static Label label(Object screen, String text) {
        for (Actor a : Harness.actors(Harness.stage(screen).root)) {
            if (a instanceof Label && text.equals(((Label) a).getText())) {
                return (Label) a;
            }
        }
        return null;
    }

    /** The arrow beside the label showing text: side -1 is the back arrow, +1 the next arrow. */
    private static ImageButton arrow(Object screen, String text, int side) {
        Label l = label(screen, text);
        assertNotNull("no row showing " + text, l);
        // The arrow is the label's neighbour in its parent, so side is added to the label's
        // position.
        return (ImageButton) l.parent.children.get(l.parent.children.indexOf(l) + side);
    }

    /**
     * Presses the arrow the given number of times and returns what the label then shows.
     */
    private static String pressed(ImageButton arrow, Label shown, int times) {
        for (int i = 0; i < times; i++) {
            Harness.press(arrow);
        }
        return shown.getText();
    }

    private static String preview(Label shown) {
        // The preview image sits two places before the label, ahead of the back arrow.
        Image image = (Image) shown.parent.children.get(shown.parent.children.indexOf(shown) - 2);
        return Harness.region(image.drawable);
    }

    private static String marker(Group list, int entry) {
        // Each list entry is a group whose first child is the marker button. Its name reads select
        // or noSelect.
        return Harness.name((ImageButton) ((Group) list.children.get(entry)).children.get(0));
    }

    @Test
    public void friendlyVsComputerSavesTeamsAndOptionsThenPlays() {
        MatchSetupScreen setup = fromMenu("friendlyBtn1", "j1vsaiBtn");
        assertEquals(124, setup.teams.length);
        Harness.press(setup.opponentTeamList.children.get(5));
        Harness.press(setup.homeTeamList.children.get(3));
        assertEquals(setup.teams[3].name, setup.yourTeamLabel.getText());
        assertEquals(setup.teams[5].shortName, setup.opponentLabel.getText());
        assertEquals("select", marker(setup.homeTeamList, 3));
        assertEquals("noSelect", marker(setup.homeTeamList, 0));
        assertEquals("select", marker(setup.opponentTeamList, 5));
        Harness.press(arrow(setup, "Campo 1", 1));
        Harness.press(arrow(setup, "Fácil", 1));
        Harness.press(arrow(setup, "Noite", -1));
        Harness.press(arrow(setup, "90 s", 1));
        Harness.press(arrow(setup, "Normal", 1));

        Harness.press(Harness.button(setup, "playBtn1"));
        SharedPreferences p = launcher.prefs;
        assertEquals(setup.teams[3].name, launcher.loadObject("teamSelected").name);
        assertEquals(setup.teams[5].name, launcher.loadObject("team_2").name);
        // Each saved index is one step from the default: stadium 0 to 1 is campo2, Fácil to Médio,
        // 90 s to 120 s and Normal to PK. Noite stepped back wraps to Tarde at index 2. Ball and
        // net stay at 0.
        assertEquals(1, p.getInt("indexStadium", -1));
        assertEquals("campo2", p.getString("nameStadium", null));
        assertEquals(0, p.getInt("indexBall", -1));
        assertEquals("ball1", p.getString("nameBall", null));
        assertEquals(0, p.getInt("indexNet", -1));
        assertEquals("net1", p.getString("nameNet", null));
        assertEquals(1, p.getInt("indexLevel", -1));
        assertEquals("Médio", p.getString("nameLevel", null));
        assertEquals(1, p.getInt("indexMatchTime", -1));
        assertEquals("120 s", p.getString("nameMatchTime", null));
        assertEquals(2, p.getInt("indexTime", -1));
        assertEquals("Tarde", p.getString("nameTime", null));
        assertEquals(1, p.getInt("indexEndMatchMode", -1));
        assertEquals("PK", p.getString("endMatchMode", null));
        assertTrue(Harness.until(MatchScreen.class, 100) instanceof MatchScreen);
    }

    @Test
    public void penaltiesLeaveLevelLengthAndEndModeOutAndKeepTheSavedEndMode() {
        launcher = Harness.launch();
        launcher.prefsEditor.putString("endMatchMode", "M.Súbita").commit();
        MatchSetupScreen setup = fromMenu("penaltiesBtn1");
        assertNull(label(setup, "Fácil"));
        assertNull(label(setup, "90 s"));
        assertNull(label(setup, "Normal"));
        // One step forward from Noite shows Dia, which play saves as time index 1.
        assertEquals("Dia", pressed(arrow(setup, "Noite", 1), label(setup, "Noite"), 1));

        Harness.press(Harness.button(setup, "playBtn1"));
        assertEquals(1, launcher.prefs.getInt("indexTime", -1));
        assertEquals(setup.teams[0].name, launcher.loadObject("team_2").name);
        assertEquals("M.Súbita", launcher.prefs.getString("endMatchMode", null));
        assertFalse(launcher.prefs.contains("indexEndMatchMode"));
        assertTrue(Harness.until(MatchScreen.class, 100) instanceof MatchScreen);
    }

    @Test
    public void arrowsWrapAtBothEnds() {
        MatchSetupScreen setup = fromMenu("friendlyBtn1", "j1vsaiBtn");
        String[][] rows = {{"Campo 1", "Campo 3"}, {"Fácil", "Difícil"}, {"Noite", "Tarde"}, {"90 s", "150 s"},
                {"Normal", "PK"}};
        for (String[] row : rows) {
            Label shown = label(setup, row[0]);
            assertEquals(row[1], pressed(arrow(setup, row[0], -1), shown, 1));
            assertEquals(row[0], pressed(arrow(setup, row[1], 1), shown, 1));
        }
        Label stadium = label(setup, "Campo 1");
        assertEquals("Campo 3", pressed(arrow(setup, "Campo 1", 1), stadium, 2));
        assertEquals("campo3Menu", preview(stadium));
        assertEquals("Campo 1", pressed(arrow(setup, "Campo 3", 1), stadium, 1));
        assertEquals("campo1Menu", preview(stadium));
    }

    @Test
    public void lockedItemsAppearOnlyOnceTheirKeyIsSet() {
        MatchSetupScreen setup = fromMenu("friendlyBtn1", "j1vsaiBtn");
        assertEquals("Campo 3", pressed(arrow(setup, "Campo 1", -1), label(setup, "Campo 1"), 1));
        assertEquals("Bola 1", pressed(arrow(setup, "Bola 1", -1), label(setup, "Bola 1"), 1));
        assertEquals("Rede 1", pressed(arrow(setup, "Rede 1", 1), label(setup, "Rede 1"), 1));
        assertEquals("Normal", pressed(arrow(setup, "Normal", 1), label(setup, "Normal"), 2));

        Harness.press(Harness.button(setup, "homeBtn1"));
        // Setting the four unlock booleans and reopening the setup adds Campo 5 after Campo 3,
        // Bola 3 before Bola 1, Rede 2 and M.Súbita.
        launcher.prefsEditor.putBoolean("isCampo5Unlocked", true).putBoolean("isBall3Unlocked", true)
                .putBoolean("isNet2Unlocked", true).putBoolean("isGoldGoalUnlocked", true).commit();
        setup = fromMenu("friendlyBtn1", "j1vsaiBtn");
        Label stadium = label(setup, "Campo 3");
        assertEquals("Campo 5", pressed(arrow(setup, "Campo 3", 1), stadium, 1));
        assertEquals("campo5Menu", preview(stadium));
        Label ball = label(setup, "Bola 1");
        assertEquals("Bola 3", pressed(arrow(setup, "Bola 1", -1), ball, 1));
        assertEquals("ball3Icon", preview(ball));
        assertEquals("Bola 1", pressed(arrow(setup, "Bola 3", 1), ball, 1));
        assertEquals("Rede 2", pressed(arrow(setup, "Rede 1", -1), label(setup, "Rede 1"), 1));
        assertEquals("M.Súbita", pressed(arrow(setup, "Normal", -1), label(setup, "Normal"), 1));
    }

    @Test
    public void homeSavesAndTheNextSetupStartsFromTheSavedChoices() {
        MatchSetupScreen setup = fromMenu("friendlyBtn1", "j1vsaiBtn");
        Harness.press(arrow(setup, "Campo 1", 1));
        Harness.press(arrow(setup, "Fácil", -1));
        Harness.press(arrow(setup, "Noite", 1));
        Harness.press(arrow(setup, "90 s", -1));
        Harness.press(arrow(setup, "Normal", 1));
        Harness.press(Harness.button(setup, "homeBtn1"));
        assertNotNull(Harness.until(MainMenuScreen.class, 100));
        assertEquals("PK", launcher.prefs.getString("endMatchMode", null));

        setup = fromMenu("friendlyBtn1", "j1vsaiBtn");
        // These are the values the five presses above reached: Fácil back wraps to Difícil, and 90
        // s back wraps to 150 s.
        for (String shown : new String[] {"Campo 2", "Difícil", "Dia", "150 s", "PK"}) {
            assertNotNull(shown, label(setup, shown));
        }
        Harness.press(Harness.button(setup, "homeBtn1"));

        // In the two-player setup the level row is absent, the end mode row shows Normal and stays
        // there after one press, and the time row keeps the saved Dia.
        setup = fromMenu("friendlyBtn1", "j1vsj2Btn");
        assertNull("the level row is for the computer only", label(setup, "Difícil"));
        assertEquals("Normal", pressed(arrow(setup, "Normal", 1), label(setup, "Normal"), 1));
        assertNotNull(label(setup, "Dia"));
    }
}
