package app;

import com.badlogic.gdx.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: launches AndroidLauncher, runs its frames for a few seconds of the looper's clock and
 * prints each screen it shows with its buttons and texts. Not part of the test suite:
 * mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Harness.launch();
        Screen shown = null;
        // 400 frames are run, and each change of screen is printed once.
        for (int frame = 0; frame < 400; frame++) {
            Harness.frames(1);
            Screen now = Harness.game().currentScreen;
            if (now != shown) {
                shown = now;
                // One more frame before describing the new screen.
                Harness.frames(1);
                System.out.println(Harness.describe(now));
            }
        }
    }
}
