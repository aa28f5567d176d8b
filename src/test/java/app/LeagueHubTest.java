/*
 * Plays leagues through the hub's buttons and checks the saved state after each step. The hub
 * advances in steps: next moves between table modes and weeks, and when the user's team plays, the
 * match screen opens and these tests end it by forfeiting through the pause menu. Saved tables
 * reuse TeamData fields, wins holding points, draws goals for and losses goals against, so a 0-3
 * forfeit shows as 3 losses for the user and 3 wins for the opponent. Keys end in the slot number,
 * 4 or 0 in these tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.TeamData;
import app.league.LeagueMenuScreen;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import com.badlogic.gdx.Screen;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 13 and 14: the league hub, its next button and the player's own match. */
@RunWith(RobolectricTestRunner.class)
public class LeagueHubTest {
    /**
     * Finds a row by full name in a saved table; a missing team fails the test with that name.
     */
    private static TeamData team(TeamData[] table, String name) {
        for (TeamData t : table) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        throw new AssertionError(name);
    }

    /** Série B's score pages, paged with the table arrow until the team's row shows. */
    private static List<String> pageWith(LeagueMenuScreen hub, String name) {
        // One press of the division arrow moves from Série A to Série B; the table arrow then
        // pages until the name appears.
        Harness.press(Harness.button(hub, "arrowDivision"));
        while (!Harness.texts(hub).contains(name)) {
            Harness.press(Harness.button(hub, "arrowTable"));
        }
        return Harness.texts(hub);
    }

    /** Presses next until the player's match opens; the computer's cup finals of week 0 come first. */
    private static MatchScreen untilMatch(LeagueMenuScreen hub) {
        // Keeps pressing next while a hub comes back and stops at the first other screen, taken to
        // be the match.
        Screen s = League.next(hub);
        while (s instanceof LeagueMenuScreen) {
            s = League.next((LeagueMenuScreen) s);
        }
        return (MatchScreen) s;
    }

    @Test
    public void nextPlaysTheWeekAndThePlayersMatchResultIsApplied() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        // One next from the new hub moves slot 4 to table mode 1, where the Supercopa final is
        // still unplayed and shows VS.
        LeagueMenuScreen hub = (LeagueMenuScreen) League.next(League.create(menu, "Galas", 4));
        assertEquals(1, launcher.loadInt("modeTable4"));
        assertTrue(Harness.texts(hub).contains("SUPERCOPA BRASIL"));
        assertTrue(Harness.texts(hub).contains("VS"));
        // A second next plays that computer-only final, so a score replaces VS.
        hub = (LeagueMenuScreen) League.next(hub);
        assertFalse("the computer's final was played", Harness.texts(hub).contains("VS"));

        MatchScreen match = untilMatch(hub);
        // The week is still 0 while the match is open; loadBoolean's default is true, so the check
        // passes only if false was actually saved.
        String opponent = launcher.loadObject("team_24").name;
        assertEquals(0, launcher.loadInt("week4"));
        assertFalse(launcher.loadBoolean("isMatchCompleted4", true));
        hub = League.forfeit(match);
        List<String> texts = pageWith(hub, "Galas");
        // A score-page row runs name, score, opponent, so the score sits one text after the user's
        // name and the opponent two.
        assertEquals(opponent, texts.get(texts.indexOf("Galas") + 2));
        assertEquals("0 - 3", texts.get(texts.indexOf("Galas") + 1));

        // Next after the forfeit closes week 0: week becomes 1 and matchWeek returns to 0.
        League.next(hub);
        assertEquals(1, launcher.loadInt("week4"));
        assertEquals(0, launcher.loadInt("matchWeek4"));
        TeamData[] serieB = launcher.loadObjectArray("teamsLigaD24");
        // The 0-3 forfeit counts 0 points and 3 goals against for the user, and 3 points for the
        // opponent.
        assertEquals(0, team(serieB, "Galas").wins);
        assertEquals(3, team(serieB, "Galas").losses);
        assertEquals(3, team(serieB, opponent).wins);
        int points = 0;
        int goalsFor = 0;
        int goalsAgainst = 0;
        // Sums Série A's columns. Ten matches give 3 points when won and 2 when drawn, so the
        // points total lies between 20 (all draws) and 30 (no draws); each goal scored is conceded
        // by another team, so the two goal sums match.
        for (TeamData t : launcher.loadObjectArray("teamsLigaD14")) {
            points += t.wins;
            goalsFor += t.draws;
            goalsAgainst += t.losses;
        }
        assertTrue("ten computer matches in Série A: " + points, points >= 20 && points <= 30);
        assertEquals(goalsFor, goalsAgainst);
    }

    @Test
    public void theArrowsPageThroughCompetitionsAndTablePages() {
        LeagueMenuScreen hub = League.create(Harness.menu(), "Flamengo", 0);
        List<String> seen = new ArrayList<>();
        // Ten presses of the arrow walk through all 10 competitions, each seen once, and end back
        // on Série A.
        for (int i = 0; i < 10; i++) {
            Harness.press(Harness.button(hub, "arrowDivision"));
            seen.add(hub.competitions.get(hub.selectedIndex).subtitle);
        }
        assertEquals("BRASILEIRÃO SÉRIE B", seen.get(0));
        assertEquals("COPA DO MUNDO", seen.get(8));
        assertEquals("BRASILEIRÃO SÉRIE A", seen.get(9));
        assertEquals(10, new java.util.HashSet<>(seen).size());
        assertTrue(Harness.texts(hub).contains("BRASILEIRÃO SÉRIE A"));
        // Back steps one competition back to the World Cup; the next arrow press returns to Série
        // A.
        Harness.press(Harness.button(hub, "backDivision"));
        assertTrue(Harness.texts(hub).contains("COPA DO MUNDO"));
        Harness.press(Harness.button(hub, "arrowDivision"));

        // The text after TABELA is the page's first place: 1, then 9 after one press, so 8 rows a
        // page; two backs from 9 wrap past page 1 to the last page, which starts at 17, giving
        // three pages for 20 teams.
        assertEquals("1", Harness.texts(hub).get(Harness.texts(hub).indexOf("TABELA") + 1));
        Harness.press(Harness.button(hub, "arrowTable"));
        assertEquals("9", Harness.texts(hub).get(Harness.texts(hub).indexOf("TABELA") + 1));
        Harness.press(Harness.button(hub, "backTable"));
        Harness.press(Harness.button(hub, "backTable"));
        assertEquals("17", Harness.texts(hub).get(Harness.texts(hub).indexOf("TABELA") + 1));
    }

    @Test
    public void aDoubleTapAdvancesOnceAndBackUndoesTheStep() {
        MainMenuScreen menu = Harness.menu();
        AndroidLauncher launcher = (AndroidLauncher) Harness.game().activity;
        LeagueMenuScreen hub = League.create(menu, "Flamengo", 0);
        // Two presses before any frame runs make one step only: matchWeek goes to 1, not 2, and
        // one competition is listed.
        Harness.press(Harness.button(hub, "nextBtn1"));
        Harness.press(Harness.button(hub, "nextBtn1"));
        hub = (LeagueMenuScreen) League.after(hub);
        assertEquals(1, launcher.loadInt("matchWeek0"));
        assertEquals(1, hub.competitions.size());

        // Back restores mode 0, match week 0 and all 10 competitions; next then moves forward
        // again to the Supercopa step.
        Harness.press(Harness.button(hub, "backBtn1"));
        hub = (LeagueMenuScreen) League.after(hub);
        assertEquals(0, launcher.loadInt("modeTable0"));
        assertEquals(0, launcher.loadInt("matchWeek0"));
        assertEquals(10, hub.competitions.size());
        hub = (LeagueMenuScreen) League.next(hub);
        assertEquals(1, launcher.loadInt("matchWeek0"));
        assertTrue(Harness.texts(hub).contains("SUPERCOPA BRASIL"));
    }

    @Test
    public void serieDPlaysOnlyInOddWeeks() {
        // After week 0's match the hub lists three competitions; after week 1's match it lists
        // four, with Série D added last.
        LeagueMenuScreen hub = League.create(Harness.menu(), "Galas", 0);
        hub = League.forfeit(untilMatch(hub));
        assertEquals(3, hub.competitions.size());
        hub = (LeagueMenuScreen) League.next(hub);
        hub = League.forfeit(untilMatch(hub));
        assertEquals(1, hub.weekNumber);
        assertEquals(4, hub.competitions.size());
        assertEquals("BRASILEIRÃO SÉRIE D", hub.competitions.get(3).subtitle);
    }

    @Test
    public void aMatchLeftUnfinishedCountsAsLostWhenTheLeagueIsLoadedAgain() {
        // A separate controller keeps the activity so it can be paused, stopped and destroyed
        // while the match is open, as when the app is closed.
        ActivityController<AndroidLauncher> first = Robolectric.buildActivity(AndroidLauncher.class).setup();
        LeagueMenuScreen hub = League.create(Harness.until(MainMenuScreen.class, 600), "Galas", 0);
        untilMatch(hub);
        // The open match's opponent is saved under team_20 for slot 0, as it was under team_24 for
        // slot 4.
        String opponent = first.get().loadObject("team_20").name;
        first.pause().stop().destroy();

        // A fresh launch loads slot 0 from the main menu; the unfinished match now reads 0-3
        // against the user, and the hub opens in table mode 2 and stays the current screen.
        hub = League.load(Harness.menu());
        assertEquals(2, hub.tableMode);
        List<String> texts = pageWith(hub, "Galas");
        assertEquals("0 - 3", texts.get(texts.indexOf("Galas") + 1));
        assertEquals(opponent, texts.get(texts.indexOf("Galas") + 2));
        assertSame(hub, Harness.game().currentScreen);
    }
}
