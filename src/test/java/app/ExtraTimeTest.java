/*
 * Plays a friendly to its end, then buys extra time with the extra-time and yes buttons. It checks
 * that the match length becomes 120 and the resumed match stops at 121 seconds. It also checks
 * that the coin count is not raised again by the second finish.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.league.MatchScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 9 and 34: 30 s of extra time bought with a rewarded video. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.league", "app.game"})
public class ExtraTimeTest {
    @Test
    public void aVideoAddsThirtySecondsThatArePlayedWithoutASecondReward() {
        MatchScreen m = MatchDriver.start(5, "friendlyBtn1", "j1vsaiBtn");
        MatchDriver.tap(220, 100);
        MatchDriver.playToTheEnd(m);
        Harness.frames(301);
        int coins = MatchDriver.launcher.prefs.getInt("numberOfCoins", 0);
        // The positive balance after the first finish is the baseline that the final assert
        // compares against.
        assertTrue(coins > 0);

        Harness.press(Harness.button(m, "extraTimeBtn1"));
        Harness.press(Harness.button(m, "yesBtn"));
        Harness.frames(1);
        assertEquals(120, m.matchLength);
        assertTrue(Harness.texts(m).contains("Clique para\nContinuar"));
        MatchDriver.tap(220, 100);
        MatchDriver.playToTheEnd(m);
        assertEquals(121, m.elapsedSeconds);
        Harness.frames(301);
        assertTrue(Harness.describe(m).contains("JOGO ENCERRADO"));
        assertTrue(Harness.describe(m).contains("expirou"));
        assertEquals(coins, MatchDriver.launcher.prefs.getInt("numberOfCoins", 0));
    }
}
