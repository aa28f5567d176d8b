package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.game.TeamData;
import app.game.tournament.PagedTeamTable;
import app.league.FadeTransition;
import app.league.LeagueMenuScreen;
import app.league.LeagueSetupScreen;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import c.c.a.v.a.b_2;
import c.c.a.v.a.k.j;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A league career as a user runs it: made from the main menu, advanced with the hub's next button. */
final class League {
    final AndroidLauncher launcher;
    LeagueMenuScreen hub;

    /** Main menu, Liga Master, new, the named team, next, the first (empty) slot. */
    League(String team) {
        launcher = Harness.launch();
        MainMenuScreen menu = Harness.until(MainMenuScreen.class, 600);
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "newBtn"));
        LeagueSetupScreen setup = Harness.until(LeagueSetupScreen.class, 100);
        for (b_2 row : Harness.actors(Harness.stage(setup).d)) {
            if (row instanceof j && team.equals(Harness.region(((j) row).bg))) {
                Harness.press(row);
            }
        }
        assertEquals(team, setup.selectedTeam.name);
        Harness.press(Harness.button(setup, "nextBtn1"));
        Harness.press(Harness.button(setup, "selectBtn"));
        hub = Harness.until(LeagueMenuScreen.class, 100);
    }

    /** The next screen after old, past the fade. */
    private Screen after(Screen old) {
        Screen now = old;
        for (int i = 0; i < 100 && (now == old || now instanceof FadeTransition); i++) {
            Harness.frames(1);
            now = Harness.game().currentScreen;
        }
        return now;
    }

    /** Presses next; when the user's team plays, the match opens and the user quits it (a 0-3 loss). */
    League next() {
        Harness.press(Harness.button(hub, "nextBtn1"));
        Screen now = after(hub);
        if (now instanceof MatchScreen) {
            MatchScreen match = (MatchScreen) now;
            View view = launcher.rootLayout.getChildAt(0);
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
            Harness.press(match.pauseButton);
            Harness.press(Harness.button(match, "quitBtn1"));
            Harness.press(Harness.button(match, "yesBtn"));
            now = after(match);
        }
        hub = (LeagueMenuScreen) now;
        return this;
    }

    League until(Predicate<LeagueMenuScreen> shown) {
        for (int i = 0; i < 400 && !shown.test(hub); i++) {
            next();
        }
        assertTrue(shown.test(hub));
        return this;
    }

    /** Advances to the hub's step in the given mode where the named competition is listed. */
    League to(String competition, int mode) {
        return until(h -> h.tableMode == mode && lists(h, competition));
    }

    static boolean lists(LeagueMenuScreen hub, String competition) {
        return hub.competitions.stream().anyMatch(c -> c.subtitle.equals(competition));
    }

    /** Shows the named competition with the division arrows and returns the texts of its page. */
    List<String> page(String competition) {
        for (int i = 0; i < 10 && !hub.competitions.get(hub.selectedIndex).subtitle.equals(competition); i++) {
            Harness.press(Harness.button(hub, "arrowDivision"));
        }
        List<String> texts = new ArrayList<>();
        for (b_2 a : Harness.actors(hub.detailTable)) {
            if (a instanceof Label) {
                texts.add(((Label) a).getText());
            }
        }
        return texts;
    }

    /** The texts of the shown competition's next (or previous) page, by its table arrow, shown when it has pages. */
    List<String> nextPage(String competition) {
        return turn(competition, true);
    }

    List<String> turn(String competition, boolean forward) {
        PagedTeamTable shown = hub.competitions.get(hub.selectedIndex);
        if (shown.nextButton.g_2) {
            Harness.press(forward ? shown.nextButton : shown.prevButton);
        }
        return page(competition);
    }

    /** Runs the season to its end, then accepts the results dialog; returns the coins it paid. */
    int endSeason(String expectedText) {
        until(h -> h.tableMode == 3);
        int coins = launcher.prefs.getInt("numberOfCoins", 0);
        Harness.press(Harness.button(hub, "nextBtn1"));
        assertTrue(Harness.describe(hub), Harness.describe(hub).contains(expectedText));
        Harness.press(Harness.button(hub, "yesBtn"));
        hub = (LeagueMenuScreen) after(hub);
        return launcher.prefs.getInt("numberOfCoins", 0) - coins;
    }

    TeamData team(String key) {
        return launcher.loadObject(key + 0);
    }

    TeamData[] teams(String key) {
        return launcher.loadObjectArray(key + 0);
    }

    TeamData[][] groups(String key) {
        return launcher.loadMatrix(key + 0);
    }

    static Map<String, TeamData> byName(TeamData[]... lists) {
        Map<String, TeamData> all = new HashMap<>();
        for (TeamData[] list : lists) {
            for (TeamData t : list) {
                all.put(t.shortName, t);
            }
        }
        return all;
    }

    /** Copy ordered by index, as the tables pair their slots. */
    static TeamData[] byIndex(TeamData[] teams) {
        TeamData[] sorted = teams.clone();
        java.util.Arrays.sort(sorted, (a, b) -> a.index - b.index);
        return sorted;
    }

    /**
     * One table round by the table's meaning (wins = Pts, draws = GF, losses = GA, points = GD): every team
     * played once, and gained 3 points for a win, 1 for a draw, 0 for a loss.
     */
    static void assertRound(Map<String, TeamData> before, Map<String, TeamData> after) {
        assertEquals(before.keySet(), after.keySet());
        for (TeamData now : after.values()) {
            TeamData was = before.get(now.shortName);
            int gf = now.draws - was.draws;
            int ga = now.losses - was.losses;
            int pts = now.wins - was.wins;
            assertTrue(now.name + " played", pts + ga > 0);
            assertEquals(now.name, gf > ga ? 3 : gf == ga ? 1 : 0, pts);
            assertEquals(now.name, now.draws - now.losses, now.points);
        }
    }

    /** Ordered by points, then goal difference, then goals for. */
    static void assertRanked(TeamData[] table) {
        for (int i = 1; i < table.length; i++) {
            TeamData a = table[i - 1];
            TeamData b = table[i];
            assertTrue(a.name + " above " + b.name, a.wins > b.wins
                    || a.wins == b.wins && (a.points > b.points || a.points == b.points && a.draws >= b.draws));
        }
    }

    /**
     * The ties on a second-leg results page (all its pages): home, "g - g", away, "IDA : x - y" (the first
     * leg, this home side's goals first). The winner has more goals over both legs, then more away goals;
     * no tie is left level. Returns the winners' short names.
     */
    List<String> secondLegWinners(String competition) {
        List<String> winners = new ArrayList<>();
        List<String> first = page(competition);
        List<String> texts = first;
        do {
            for (int i = 1; i + 3 < texts.size(); i += 4) {
                String[] leg2 = texts.get(i + 1).split(" - ");
                String[] leg1 = texts.get(i + 3).replace("IDA : ", "").split(" - ");
                int homeAway = Integer.parseInt(leg1[0]);
                int awayAway = Integer.parseInt(leg2[1]);
                int home = Integer.parseInt(leg2[0]) + homeAway;
                int away = awayAway + Integer.parseInt(leg1[1]);
                assertTrue(texts.toString(), home != away || homeAway != awayAway);
                winners.add(home > away || home == away && homeAway > awayAway ? texts.get(i) : texts.get(i + 2));
            }
            texts = nextPage(competition);
        } while (!texts.equals(first));
        return winners;
    }

    /**
     * The single matches on a results page (all its pages): home, "g - g", away. More goals wins; a coin
     * settles a draw. Returns {winner, loser} of each match.
     */
    List<String[]> singleMatches(String competition) {
        List<String[]> results = new ArrayList<>();
        List<String> first = page(competition);
        List<String> texts = first;
        do {
            for (int i = 1; i + 2 < texts.size(); i += 3) {
                String[] goals = texts.get(i + 1).split(" - ");
                assertTrue(texts.toString(), !goals[0].equals(goals[1]));
                boolean home = Integer.parseInt(goals[0]) > Integer.parseInt(goals[1]);
                results.add(new String[] {texts.get(home ? i : i + 2), texts.get(home ? i + 2 : i)});
            }
            texts = nextPage(competition);
        } while (!texts.equals(first));
        return results;
    }

    /** The winner of a final: one match, on a page titled FINAL. */
    String finalWinner(String competition) {
        assertEquals("FINAL", page(competition).get(0));
        return singleMatches(competition).get(0)[0];
    }

    static List<String> names(TeamData[]... lists) {
        List<String> names = new ArrayList<>();
        for (TeamData[] list : lists) {
            for (TeamData t : list) {
                assertNotNull(t);
                names.add(t.shortName);
            }
        }
        return names;
    }
}
