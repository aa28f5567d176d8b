/*
 * Checks start-up on a simulated phone: the launcher activity sets up the game, which starts on
 * the loading screen and then moves to the splash, by which time the atlas and the music it loaded
 * can be read.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.league.LoadingScreen;
import app.league.SplashScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.audio.Music;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsTheGameThroughLoadingToSplash() {
        AndroidLauncher launcher = Harness.launch();
        assertEquals("com.example.aircampeonato", launcher.getPackageName());
        MainGame game = Harness.game();
        // The game holds the very launcher instance that started it, which other tests cast back
        // to reach its saved preferences.
        assertSame(launcher, game.activity);
        assertTrue(game.currentScreen instanceof LoadingScreen);

        // Up to 100 frames of 16 ms on the main looper's clock, about 1.6 s of simulated time, for
        // loading to finish.
        SplashScreen splash = Harness.until(SplashScreen.class, 100);
        assertNotNull("the splash follows the loading screen", splash);
        assertNotNull(game.atlas.findRegion("splash"));
        assertNotNull(game.assets.get("audio/game-music.mp3", Music.class));
    }
}
