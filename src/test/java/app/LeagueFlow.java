package app;

import app.league.EmptyTable;
import app.league.FadeTransition;
import app.league.LeagueMenuScreen;
import app.league.LeagueSetupScreen;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import c.c.a.v.a.b_2;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import java.util.ArrayList;
import java.util.List;

/** The league steps a user takes, pressed through the running app (helpers for the league tests). */
final class LeagueFlow {
    private LeagueFlow() {
    }

    static MainMenuScreen menu() {
        Harness.launch();
        return Harness.until(MainMenuScreen.class, 600);
    }

    /** Runs frames until the game leaves the given screen and its fade, then returns the new screen. */
    static Screen after(Screen from) {
        for (int i = 0; i < 100; i++) {
            Harness.frames(1);
            Screen now = Harness.game().currentScreen;
            if (now != from && !(now instanceof FadeTransition)) {
                return now;
            }
        }
        throw new AssertionError("still on " + Harness.describe(Harness.game().currentScreen));
    }

    /** Main menu: ligaMaster, then new league; the setup screen. */
    static LeagueSetupScreen setup(MainMenuScreen menu) {
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "newBtn"));
        return (LeagueSetupScreen) after(menu);
    }

    /** Picks the team row, opens the slot picker, picks the slot row and presses select. */
    static void pick(LeagueSetupScreen setup, int team, int slot) {
        Harness.press((b_2) setup.teamTable.children.get(team));
        Harness.press(Harness.button(setup, "nextBtn1"));
        Harness.press(slots(setup).get(slot));
        Harness.press(Harness.button(setup, "selectBtn"));
    }

    static LeagueMenuScreen create(MainMenuScreen menu, int team, int slot) {
        LeagueSetupScreen setup = setup(menu);
        pick(setup, team, slot);
        return (LeagueMenuScreen) after(setup);
    }

    /** The 15 save-slot rows of the dialog open on the screen. */
    static List<EmptyTable> slots(Object screen) {
        List<EmptyTable> rows = new ArrayList<>();
        for (b_2 a : Harness.actors(Harness.stage(screen).d)) {
            if (a instanceof EmptyTable) {
                rows.add((EmptyTable) a);
            }
        }
        return rows;
    }

    /** Presses the hub's next button; the next screen (hub or the player's match). */
    static Screen next(LeagueMenuScreen hub) {
        Harness.press(Harness.button(hub, "nextBtn1"));
        return after(hub);
    }

    /** Ends the player's match as a user can: first touch, pause, quit, yes (a forfeit in Tour). */
    static LeagueMenuScreen forfeit(MatchScreen match) {
        Harness.frames(2);
        ((c.c.a.o.a.x) a.a.a.a.a_2.f_3).H.touchDown(10, 10, 0, 0);
        Harness.press(Harness.button(match, "pause"));
        Harness.press(Harness.button(match, "quitBtn1"));
        Harness.press(Harness.button(match, "yesBtn"));
        return (LeagueMenuScreen) after(match);
    }

    /** Presses next until the hub reaches the table mode, forfeiting the player's matches on the way. */
    static LeagueMenuScreen playUntilMode(LeagueMenuScreen hub, int mode) {
        while (hub.tableMode != mode) {
            Screen s = next(hub);
            hub = s instanceof MatchScreen ? forfeit((MatchScreen) s) : (LeagueMenuScreen) s;
        }
        return hub;
    }

    /** Home, then yes: back on the main menu. */
    static MainMenuScreen quit(LeagueMenuScreen hub) {
        Harness.press(Harness.button(hub, "homeBtn1"));
        Harness.press(Harness.button(hub, "yesBtn"));
        return (MainMenuScreen) after(hub);
    }

    /** The texts on the screen's stage, in order. */
    static List<String> texts(Object screen) {
        List<String> out = new ArrayList<>();
        for (b_2 a : Harness.actors(Harness.stage(screen).d)) {
            if (a instanceof Label) {
                out.add(String.valueOf(((Label) a).getText()));
            }
        }
        return out;
    }

    static int windows(Object screen) {
        int n = 0;
        for (b_2 a : Harness.actors(Harness.stage(screen).d)) {
            if (a instanceof Window) {
                n++;
            }
        }
        return n;
    }
}
