package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.game.TeamData;
import app.game.tournament.PagedTeamTable;
import app.league.EmptyTable;
import app.league.FadeTransition;
import app.league.LoadLeagueDialog;
import app.league.LeagueMenuScreen;
import app.league.LeagueSetupScreen;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The league steps a user takes, pressed through the running app (static), and a league career made from the main
 * menu in slot 0 and advanced with the hub's next button, the user's matches forfeited (an instance).
 */
final class League {
    /** Série A's prizes by place, first to seventh. */
    static final int[] PLACES = {60, 50, 40, 30, 20, 10, 5};
    /** Each cup's prize to its champion, by the key its teams are saved under. */
    static final Map<String, Integer> CUPS = Map.of("teamsCopa", 30, "teamsSuperCopa", 8, "teamsRecopa", 13,
            "teamsLibertadores", 80, "teamsSudamericana", 60, "teamsWorldCup", 40);

    final AndroidLauncher launcher;
    LeagueMenuScreen hub;

    /**
     * A fresh app with the career in slot 0, so every key read below ends in 0.
     */
    League(String team) {
        hub = create(Harness.menu(), team, 0);
        launcher = (AndroidLauncher) Harness.game().activity;
    }

    /** Runs frames until the game leaves the given screen and its fade, then returns the new screen. */
    static Screen after(Screen from) {
        // At most 100 frames, 1.6 s. A FadeTransition counts as still leaving, so the caller gets
        // the destination screen.
        for (int i = 0; i < 100; i++) {
            Harness.frames(1);
            Screen now = Harness.game().currentScreen;
            // Compared by identity: a new instance of the same screen type counts as a change.
            if (now != from && !(now instanceof FadeTransition)) {
                return now;
            }
        }
        throw new AssertionError("still on " + Harness.describe(Harness.game().currentScreen));
    }

    /** Main menu: ligaMaster, then new league; the setup screen. */
    static LeagueSetupScreen setup(MainMenuScreen menu) {
        // ligaMaster first opens the window that holds newBtn.
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "newBtn"));
        return (LeagueSetupScreen) after(menu);
    }

    /** Picks the named team's row, opens the slot picker, picks the slot row and presses select. */
    static void pick(LeagueSetupScreen setup, String team, int slot) {
        // Rows match by their background art's region name; every matching row is pressed.
        for (Actor row : setup.teamTable.children) {
            if (team.equals(Harness.region(((Table) row).bg))) {
                Harness.press(row);
            }
        }
        // Fails here when no row carried the team's art.
        assertEquals(team, setup.selectedTeam.name);
        Harness.press(Harness.button(setup, "nextBtn1"));
        // slot is a 0-based index into the visible slot rows and becomes the key suffix: slot 3
        // writes teamSelected3.
        Harness.press(slots(setup).get(slot));
        // On an occupied slot this opens the overwrite question instead of saving, and pick
        // returns with it shown.
        Harness.press(Harness.button(setup, "selectBtn"));
    }

    static LeagueMenuScreen create(MainMenuScreen menu, String team, int slot) {
        LeagueSetupScreen setup = setup(menu);
        pick(setup, team, slot);
        return (LeagueMenuScreen) after(setup);
    }

    /** The 15 save-slot rows of the dialog open on the screen. */
    static List<EmptyTable> slots(Object screen) {
        List<EmptyTable> rows = new ArrayList<>();
        for (Actor a : Harness.actors(Harness.stage(screen).root)) {
            if (a instanceof EmptyTable) {
                rows.add((EmptyTable) a);
            }
        }
        return rows;
    }

    /** Main menu: ligaMaster, then load; the load dialog. */
    static LoadLeagueDialog openLoad(MainMenuScreen menu) {
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "loadBtn"));
        return menu.leagueWindow.loadDialog;
    }

    /** Loads the league of the slot the load dialog opens on; its hub. */
    static LeagueMenuScreen load(MainMenuScreen menu) {
        // No slot row is pressed: next loads whichever slot the dialog opened on.
        Harness.press(openLoad(menu).nextButton);
        return (LeagueMenuScreen) after(menu);
    }

    /** Presses the hub's next button; the next screen (hub or the player's match). */
    static Screen next(LeagueMenuScreen hub) {
        Harness.press(Harness.button(hub, "nextBtn1"));
        return after(hub);
    }

    /** Ends the player's match as a user can: first touch, pause, quit, yes (a 0-3 forfeit in Tour). */
    static LeagueMenuScreen forfeit(MatchScreen match) {
        MatchDriver.tap(20, 720);
        Harness.press(Harness.button(match, "pause"));
        Harness.press(Harness.button(match, "quitBtn1"));
        Harness.press(Harness.button(match, "yesBtn"));
        return (LeagueMenuScreen) after(match);
    }

    /** Home, then yes: back on the main menu. */
    static MainMenuScreen quit(LeagueMenuScreen hub) {
        Harness.press(Harness.button(hub, "homeBtn1"));
        Harness.press(Harness.button(hub, "yesBtn"));
        return (MainMenuScreen) after(hub);
    }

    static int windows(Object screen) {
        int n = 0;
        for (Actor a : Harness.actors(Harness.stage(screen).root)) {
            if (a instanceof Window) {
                n++;
            }
        }
        return n;
    }

    /** Presses next; when the user's team plays, the match opens and the user forfeits it. */
    League next() {
        Screen now = next(hub);
        // Either way hub ends on the hub, so next() can be chained.
        hub = now instanceof MatchScreen ? forfeit((MatchScreen) now) : (LeagueMenuScreen) now;
        return this;
    }

    League until(Predicate<LeagueMenuScreen> shown) {
        // The condition is tested before each press, so one already met costs no press; 400
        // presses at most.
        for (int i = 0; i < 400 && !shown.test(hub); i++) {
            next();
        }
        assertTrue(shown.test(hub));
        return this;
    }

    /** Advances to the hub's step in the given mode where the named competition is listed. */
    League to(String competition, int mode) {
        // tableMode is the hub's step: 0 fresh, 1 after the first next, 3 at the season's end.
        return until(h -> h.tableMode == mode && lists(h, competition));
    }

    static boolean lists(LeagueMenuScreen hub, String competition) {
        return hub.competitions.stream().anyMatch(c -> c.subtitle.equals(competition));
    }

    /** Shows the named competition with the division arrows and returns the texts of its page. */
    List<String> page(String competition) {
        // At most 10 presses, as the ten competitions cycle; an unlisted name ends where the tenth
        // press leaves it, without failing.
        for (int i = 0; i < 10 && !hub.competitions.get(hub.selectedIndex).subtitle.equals(competition); i++) {
            Harness.press(Harness.button(hub, "arrowDivision"));
        }
        return Harness.texts(hub.detailTable);
    }

    /** The texts of the shown competition's next (or previous) page, by its table arrow, shown when it has pages. */
    List<String> nextPage(String competition) {
        return turn(competition, true);
    }

    List<String> turn(String competition, boolean forward) {
        PagedTeamTable shown = hub.competitions.get(hub.selectedIndex);
        // A single-page table hides its arrow: nothing is pressed and page returns the same texts,
        // which ends the callers' loops.
        if (shown.nextButton.visible) {
            Harness.press(forward ? shown.nextButton : shown.prevButton);
        }
        return page(competition);
    }

    /** Runs the season to its end, then accepts the results dialog; returns the coins it paid, the coins it shows. */
    int endSeason(String expectedText) {
        until(h -> h.tableMode == 3);
        int coins = launcher.prefs.getInt("numberOfCoins", 0);
        Harness.press(Harness.button(hub, "nextBtn1"));
        // Captured while the results dialog is open, before yes closes it.
        String shown = Harness.describe(hub);
        assertTrue(shown, shown.contains(expectedText));
        Harness.press(Harness.button(hub, "yesBtn"));
        hub = (LeagueMenuScreen) after(hub);
        coins = launcher.prefs.getInt("numberOfCoins", 0) - coins;
        // Paying 60 must show "Parabéns. Você ganhou 60" and a line break; paying nothing shows
        // "Infelizmente".
        assertTrue(shown, shown.contains(coins == 0 ? "Infelizmente" : "Parabéns. Você ganhou " + coins + "\n"));
        return coins;
    }

    /**
     * A setup shortcut for what forfeits cannot give the user: the player's team written as the club, the league
     * loaded again from the main menu.
     */
    League playAs(TeamData club) {
        // Written into slot 0's save; quit and load make the hub read it back as the player's
        // team.
        launcher.saveObject("teamSelected0", club);
        hub = load(quit(hub));
        return this;
    }

    /** The champion of the table saved under key, as the season's end reads it. */
    TeamData champion(String key) {
        // The Libertadores is saved as groups, read as the first team of the first group; every
        // other key is a flat table read at its first entry.
        return key.equals("teamsLibertadores") ? groups(key)[0][0] : teams(key)[0];
    }

    /**
     * Runs the season to its end and there plays as the champion of the table saved under key (Série A: teamsLigaD1).
     * Returns the coins the results dialog then pays, less those the champion's Série A place or other cups pay.
     */
    int paidToChampionOf(String key) {
        // The champion is read before playAs rewrites the save.
        TeamData club = until(h -> h.tableMode == 3).champion(key);
        TeamData[] a = teams("teamsLigaD1");
        int others = 0;
        // For Série A itself first place is the prize measured, so the loop starts at second. A
        // Copa champion third in Série A adds 40.
        for (int place = key.equals("teamsLigaD1") ? 1 : 0; place < PLACES.length; place++) {
            others += a[place].name.equals(club.name) ? PLACES[place] : 0;
        }
        for (String cup : CUPS.keySet()) {
            // The measured cup is skipped; every other cup the club won is subtracted.
            others += !cup.equals(key) && champion(cup).name.equals(club.name) ? CUPS.get(cup) : 0;
        }
        // endSeason demands a payment, so a champion paid nothing fails there.
        return playAs(club).endSeason("Parabéns. Você ganhou ") - others;
    }

    TeamData team(String key) {
        // The slot number is appended directly: teamsLigaD1 in slot 0 reads teamsLigaD10.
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
                // A repeated short name keeps the last team.
                all.put(t.shortName, t);
            }
        }
        return all;
    }

    /** Copy ordered by index, as the tables pair their slots. */
    static TeamData[] byIndex(TeamData[] teams) {
        // clone copies only the array; the sorted copy shares the same TeamData objects.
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
            // Only a team without a match gains no points and concedes nothing: a 0-0 still gives
            // 1 point, and any loss concedes.
            assertTrue(now.name + " played", pts + ga > 0);
            // Winning 2-1 raises draws by 2 and losses by 1, so wins must rise by 3.
            assertEquals(now.name, gf > ga ? 3 : gf == ga ? 1 : 0, pts);
            assertEquals(now.name, now.draws - now.losses, now.points);
        }
    }

    /** Ordered by points, then goal difference, then goals for. */
    static void assertRanked(TeamData[] table) {
        for (int i = 1; i < table.length; i++) {
            TeamData a = table[i - 1];
            TeamData b = table[i];
            // Teams level on all three keys may stand either way, hence >= on the last.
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
            // Index 0 is the page title; each tie then takes four texts, and a trailing incomplete
            // group is ignored.
            for (int i = 1; i + 3 < texts.size(); i += 4) {
                String[] leg2 = texts.get(i + 1).split(" - ");
                String[] leg1 = texts.get(i + 3).replace("IDA : ", "").split(" - ");
                int homeAway = Integer.parseInt(leg1[0]);
                int awayAway = Integer.parseInt(leg2[1]);
                // Second leg "2 - 1" with "IDA : 0 - 1": 2 + 0 against 1 + 1 is level, and the
                // away side's 1 away goal beats the home side's 0.
                int home = Integer.parseInt(leg2[0]) + homeAway;
                int away = awayAway + Integer.parseInt(leg1[1]);
                assertTrue(texts.toString(), home != away || homeAway != awayAway);
                winners.add(home > away || home == away && homeAway > awayAway ? texts.get(i) : texts.get(i + 2));
            }
            // Ends when the first page shows again: the arrow wraps round, or a single page is
            // never turned.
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
                // A shown score is never level, so the larger number alone names the winner.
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
        // The title is the first text; the final's one match is the only result.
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
