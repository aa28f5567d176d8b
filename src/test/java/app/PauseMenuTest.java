/*
 * Plays a friendly match against the computer through MatchDriver and walks the pause menu.
 * Pausing shows the pause text and the ad view, and freezes the clock, ball and computer puck for
 * 120 frames. Resuming hides the ad and lets the clock run on. Retry with a yes answer builds a
 * new match screen, and quit with a yes answer reaches the main menu. Each step relies on the
 * screen state left by the one before.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the in-match pause menu. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.league", "app.game"})
public class PauseMenuTest {
    @Test
    public void pauseStopsThePlayResumeGoesOnRetryRestartsAndQuitReturnsToTheMainMenu() {
        MatchScreen m = MatchDriver.start(5, "friendlyBtn1", "j1vsaiBtn");
        // The tap starts play, so the clock and pucks are moving before the pause.
        MatchDriver.tap(220, 100);
        Harness.frames(100);
        Harness.press(Harness.button(m, "pause"));
        Harness.frames(1);
        assertTrue(Harness.texts(m).contains("JOGO PAUSADO"));
        assertEquals(View.VISIBLE, MatchDriver.launcher.adView.getVisibility());
        // Snapshot taken after the pause frame; 120 more frames must leave all three values
        // exactly equal, with zero tolerance.
        int clock = m.elapsedSeconds;
        float ballY = m.ball.getPosition().y, aiX = m.awayPuck.getPosition().x;
        Harness.frames(120);
        assertEquals(clock, m.elapsedSeconds);
        assertEquals(ballY, m.ball.getPosition().y, 0f);
        assertEquals(aiX, m.awayPuck.getPosition().x, 0f);

        Harness.press(Harness.button(m, "resumBtn1"));
        Harness.frames(120);
        assertEquals(View.GONE, MatchDriver.launcher.adView.getVisibility());
        // 120 frames move the clock by exactly two seconds, so one second of match time is 60
        // frames here.
        assertEquals(clock + 2, m.elapsedSeconds);
        assertNotEquals(aiX, m.awayPuck.getPosition().x, 0f);

        Harness.press(Harness.button(m, "pause"));
        Harness.press(Harness.button(m, "retryBtn1"));
        Harness.press(Harness.button(m, "yesBtn")); // after a rewarded video, the match starts again
        Harness.frames(1);
        MatchScreen again = Harness.until(MatchScreen.class, 100);
        // A retry must build a new screen instance rather than reset the old one.
        assertNotEquals(m, again);
        // The fresh match waits for a tap again, shown by its start prompt.
        assertTrue(Harness.texts(again).contains("Clique para\ncomeçar"));

        MatchDriver.tap(220, 100);
        Harness.press(Harness.button(again, "pause"));
        Harness.press(Harness.button(again, "quitBtn1"));
        Harness.press(Harness.button(again, "yesBtn"));
        assertTrue(Harness.until(MainMenuScreen.class, 100) instanceof MainMenuScreen);
    }
}
