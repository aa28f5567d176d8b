/*
 * Two shoot-out tests. The first starts a penalty-only match and alternates turns: it drags from
 * the kicker's zone when the home side shoots and taps where the keeper should go when the away
 * side shoots, until the match ends. It then checks the goals against the per-kick results kept by
 * the team panel, and checks that the winner was settled. The second sets a friendly to end on
 * penalties, lets regular time run out in a draw, and opens the shoot-out from the result screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.league.MatchScreen;
import app.league.MatchSetupScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 4 and 6: the quick penalty shoot-out against the computer. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.league", "app.game"})
public class PenaltiesTest {
    @Test
    public void aShootOutIsKickedToItsEnd() {
        MatchScreen m = MatchDriver.start(1, "penaltiesBtn1");
        assertTrue(m.penaltyMode);
        // Capped at 30 kicks, so a shoot-out that never ends fails at the matchEnded check instead
        // of looping forever.
        for (int kick = 0; kick < 30 && !m.matchEnded; kick++) {
            boolean home = m.homeTurn;
            if (home) {
                // kick % 3 * 20 spreads the aim over x = 200, 220 and 240; for example, kick 4
                // aims at 220.
                MatchDriver.drag(220, 415, 200 + kick % 3 * 20, 300, 8); // aim from the kicker's zone
            } else {
                MatchDriver.tap(150 + kick % 3 * 60, 50); // the keeper follows the finger
            }
            // Frames run until the turn passes to the other side or the match ends, at most 600
            // frames per kick.
            for (int i = 0; i < 600 && m.homeTurn == home && !m.matchEnded; i++) {
                Harness.frames(1);
            }
        }
        assertTrue(m.matchEnded);
        List<Integer> homeKicks = m.teamPanel.homeResults, awayKicks = m.teamPanel.awayResults;
        // A 1 in a results list counts as a scored kick.
        int home = Collections.frequency(homeKicks, 1), away = Collections.frequency(awayKicks, 1);
        assertEquals(home, m.homePuck.team.goals);
        assertEquals(away, m.awayPuck.team.goals);
        // A side is out when its goals plus its kicks left out of five cannot pass the other's.
        // For example, home with 1 goal after 4 kicks can reach at most 1 + 5 - 4 = 2, which is
        // less than an away score of 3.
        assertTrue("one side can no longer catch up", home + 5 - homeKicks.size() < away || away + 5 - awayKicks.size() < home);
        // The 301 frames let the result panel appear before its score text is read.
        Harness.frames(301);
        assertTrue(Harness.texts(m).contains("  " + home + " - " + away + "  "));
        assertFalse("no extra time after a shoot-out", Harness.describe(m).contains("extraTimeBtn1"));
    }

    @Test
    public void aDrawUnderPkGoesToTheShootOutFromTheResult() {
        MatchSetupScreen setup = MatchDriver.setup(1, "friendlyBtn1", "j1vsaiBtn");
        MatchDriver.launcher.prefsEditor.putBoolean("isRemoveCardsUnlocked", true).commit(); // bought in the shop
        List<ImageButton> arrows = new ArrayList<>();
        for (Actor a : Harness.actors(Harness.stage(setup).root)) {
            if (a instanceof ImageButton && "arrowBtn".equals(Harness.name((ImageButton) a))) {
                arrows.add((ImageButton) a);
            }
        }
        // The index follows the order of the arrows in the stage tree; the fourth belongs to the
        // end-mode row.
        Harness.press(arrows.get(3)); // the end-mode row: Normal -> PK
        MatchScreen m = MatchDriver.play(setup);
        assertEquals("PK", m.endMatchMode);
        MatchDriver.tap(220, 100);
        // 60 * 95 frames are 95 seconds of play, a margin over the 91 seconds at which the match
        // is expected to end.
        for (int i = 0; i < 60 * 95 && !m.matchEnded; i++) {
            Harness.frames(1);
        }
        assertEquals(91, m.elapsedSeconds);
        // Only a draw sends the match to penalties, and penaltyShootout records that outcome.
        assertEquals(m.homePuck.team.goals, m.awayPuck.team.goals);
        assertTrue(m.penaltyShootout);
        Harness.frames(301);
        // The coin reward is read from preferences after the result frames have run.
        assertEquals("a draw pays 1 coin", 1, MatchDriver.launcher.prefs.getInt("numberOfCoins", 0));
        Harness.press(Harness.button(m, "penaltiesBtn1"));
        Harness.frames(1);
        assertTrue(m.penaltyMode && !m.matchEnded && m.teamPanel.showPenalties);
        MatchDriver.drag(220, 415, 220, 300, 8);
        Harness.frames(200);
        // One centred drag from the kicker's zone and 200 frames record exactly one home kick.
        assertEquals(1, m.teamPanel.homeResults.size());
    }
}
