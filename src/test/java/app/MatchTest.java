/*
 * Plays friendly matches against the computer or a second player through MatchDriver, with fixed
 * seeds so each run plays the same way. The tests check a goal scored by driving the home puck, a
 * match ended by its clock followed by a wait message, one interstitial and a result that pays
 * coins, the video reward doubling them, and the rule that a ball left in one half earns a yellow
 * then a red, ending the match 3-0 for the other side.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.league.MatchScreen;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 5, 8 and 33: a friendly match against the computer, its end, the interstitial and the coins. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.league", "app.game"})
public class MatchTest {
    @Test
    public void aGoalDrivenInWithThePuckCountsOnTheScore() {
        MatchScreen m = MatchDriver.start(11, "friendlyBtn1", "j1vsaiBtn");
        assertTrue(Harness.texts(m).contains("Clique para\ncomeçar"));
        Body[][] net = m.bottomBridge.bodies; // flipped: its fixed row is the top one
        assertTrue(net[0][12].getPosition().y > net[3][12].getPosition().y && net[3][12].getPosition().y > net[6][12].getPosition().y);
        // A tap in the lower half, at (220, 100) in game pixels, starts play.
        MatchDriver.tap(220, 100);
        // The 30-second bound stops a run that never scores, so the assertion below fails instead
        // of looping forever.
        while (m.homePuck.team.goals == 0 && m.elapsedSeconds < 30) {
            MatchDriver.playMove(m);
        }
        assertEquals(1, m.homePuck.team.goals);
        assertTrue("the kicks were heard", m.audio.kickSound.plays > 0);
        assertEquals("the computer kicks off", 16.416668f, m.ball.getPosition().y, 0.1f);
    }

    @Test
    public void aMatchRunsToTheEndOfItsClockThenTheInterstitialThenTheResultThatPaysCoins() throws Exception {
        MatchScreen m = MatchDriver.start(3, "friendlyBtn1", "j1vsaiBtn");
        assertEquals(90, m.matchLength);
        MatchDriver.tap(220, 100);
        MatchDriver.playToTheEnd(m);
        // A 90-second match is seen as ended with the clock already at 91.
        assertEquals("ended on the clock", 91, m.elapsedSeconds);
        assertFalse(m.homeRed || m.awayRed);
        int home = m.homePuck.team.goals, away = m.awayPuck.team.goals;

        // The counting listener is installed before the frames in which the interstitial is shown,
        // or it would miss it.
        int[] interstitials = MatchDriver.countInterstitials();
        Harness.frames(100);
        assertTrue(Harness.texts(m).contains("Por favor espere..."));
        // 100 plus 201 frames, the same 301 the other tests wait, reach the result after the
        // interstitial.
        Harness.frames(201);
        assertEquals(1, interstitials[0]);
        List<String> result = Harness.texts(m);
        assertTrue(result.toString(), result.contains("JOGO ENCERRADO"));
        assertTrue(result.contains("  " + home + " - " + away + "  "));
        // For example a 2-1 win pays 2 coins, 1-1 pays 1 and 1-2 pays none.
        int coins = home > away ? 2 : home == away ? 1 : 0; // Fácil
        assertEquals(coins, MatchDriver.launcher.prefs.getInt("numberOfCoins", 0));

        Harness.press(Harness.button(m, "watchVideoBtn1"));
        Harness.frames(2);
        assertEquals("the video doubles the reward", 2 * coins, MatchDriver.launcher.prefs.getInt("numberOfCoins", 0));
    }

    @Test
    public void aBallLeftInOneHalfGivesAYellowThenARedThatEndsTheMatchWithoutCoins() {
        MatchScreen m = MatchDriver.start(1, "friendlyBtn1", "j1vsaiBtn");
        MatchDriver.tap(220, 100);
        int yellowAt = -1;
        // 3600 frames bound the wait for the red.
        for (int i = 0; i < 60 * 60 && !m.matchEnded; i++) {
            Harness.frames(1);
            if (yellowAt < 0 && m.homeYellow) {
                yellowAt = m.elapsedSeconds;
            }
        }
        assertTrue(m.homeRed && m.matchEnded);
        assertTrue("the ball rests in the home half", m.ball.getPosition().y * 32 < 370);
        // If the yellow came at 20 s, the red and the end come at 34 s.
        assertEquals("14 more seconds there give the red", yellowAt + 14, m.elapsedSeconds);
        assertEquals(3, m.awayPuck.team.goals);
        Harness.frames(301);
        assertTrue(Harness.texts(m).contains("  0 - 3  "));
        assertEquals(0, MatchDriver.launcher.prefs.getInt("numberOfCoins", 0));
        assertTrue(Harness.describe(m).contains("expirou"));
        assertFalse(Harness.describe(m).contains("extraTimeBtn1"));
    }

    @Test
    public void aSecondPlayerDrivesTheTopPuckAndTheResultPaysOneCoin() {
        MatchScreen m = MatchDriver.start(1, "friendlyBtn1", "j1vsj2Btn");
        MatchDriver.tap(220, 100);
        MatchDriver.drag(m.awayPuck.screenX, m.awayPuck.screenY, 100, 500, 10);
        Harness.frames(30);
        // Body positions times 32 give game pixels, so the puck has moved left of 150 px.
        assertTrue("the top puck followed the finger", m.awayPuck.getPosition().x * 32 < 150);
        for (int i = 0; i < 60 * 60 && !m.matchEnded; i++) {
            Harness.frames(1);
        }
        assertTrue(m.awayRed);
        Harness.frames(301);
        assertTrue(Harness.texts(m).contains("  3 - 0  "));
        // The home side wins 3-0 here yet is paid 1 coin, where a win against the computer pays 2.
        assertEquals(1, MatchDriver.launcher.prefs.getInt("numberOfCoins", 0));
    }
}
