/*
 * Drives the main menu from a fresh launch and checks what each button does: the play settings it
 * stores, the window it adds to or removes from the stage, the screen that follows, and the
 * Android intent it starts. Each test first waits for the menu through menu(), and the prefs field
 * reads the same SharedPreferences the launcher writes, so settings stored by a press can be
 * checked at once.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import app.league.LeagueSetupScreen;
import app.league.MainMenuScreen;
import app.league.MatchSetupScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.audio.Music;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own launch.
     */
    private final AndroidLauncher launcher = Harness.launch();
    private final SharedPreferences prefs = launcher.prefs;

    private MainMenuScreen menu() {
        // Allows up to 400 frames for the menu to appear after launch.
        return Harness.until(MainMenuScreen.class, 400);
    }

    private String nextUrl() {
        // Takes the next intent in the order they were started, so consecutive calls pair with
        // consecutive presses; with none started it returns null and the next line fails.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void menuShowsItsButtonsTheBannerAndPlaysMusic() {
        // The banner stays hidden until the menu has shown for a frame, then becomes visible.
        assertEquals(View.GONE, launcher.adView.getVisibility());
        MainMenuScreen menu = menu();
        assertNotNull(menu);
        Harness.frames(1);
        // No button is pressed here; the loop only looks up each name on the menu.
        for (String b : new String[] {"settingsBtn1", "promoteBtn1", "reviewBtn1", "moreAppsBtn1", "shopBtn1",
                "facebookBtn1", "privacyBtn1", "friendlyBtn1", "penaltiesBtn1", "ligaMasterBtn1"}) {
            Harness.button(menu, b);
        }
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
        assertTrue(Harness.game().assets.get("audio/game-music.mp3", Music.class).playing);
    }

    @Test
    public void shareStartsASendIntentWithTheStoreLink() {
        Harness.press(Harness.button(menu(), "promoteBtn1"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Sharing uses a plain-text send intent rather than a view intent.
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.example.aircampeonato"));
    }

    @Test
    public void rateFacebookAndPrivacyOpenTheirPages() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "reviewBtn1"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.aircampeonato", nextUrl());
        Harness.press(Harness.button(menu, "facebookBtn1"));
        assertEquals("https://social.example/game-page/", nextUrl());
        Harness.press(Harness.button(menu, "privacyBtn1"));
        assertEquals("https://policy.example/privacy-policy", nextUrl());
    }

    @Test
    public void friendlyWindowOpensAndCloses() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "friendlyBtn1"));
        // The friendly button stores the mode and clears penalties before any choice of opponent
        // is made.
        assertEquals("Friendly", prefs.getString("playMode", ""));
        assertFalse(prefs.getBoolean("playPenalties", true));
        // The mode window hangs from the stage root while the dark background goes into rootTable;
        // closing detaches both.
        assertSame(menu.stage.root, menu.modeWindow.parent);
        assertSame(menu.rootTable, menu.blackBackground.parent);

        Harness.press(Harness.button(menu, "closeBtn"));
        assertNull(menu.modeWindow.parent);
        assertNull(menu.blackBackground.parent);
    }

    @Test
    public void twoPlayerModeStartsTheMatchSetup() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "friendlyBtn1"));
        Harness.press(Harness.button(menu, "j1vsj2Btn"));
        // The opponent is stored as "player2" for two players and "com" for the computer; the
        // setup screen then has 40 frames to appear.
        assertEquals("player2", prefs.getString("component", ""));
        assertNotNull(Harness.until(MatchSetupScreen.class, 40));
    }

    @Test
    public void computerModeStartsTheMatchSetup() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "friendlyBtn1"));
        Harness.press(Harness.button(menu, "j1vsaiBtn"));
        assertEquals("com", prefs.getString("component", ""));
        assertNotNull(Harness.until(MatchSetupScreen.class, 40));
    }

    @Test
    public void penaltiesButtonStartsTheMatchSetupForAShootOut() {
        Harness.press(Harness.button(menu(), "penaltiesBtn1"));
        assertEquals("Friendly", prefs.getString("playMode", ""));
        assertEquals("com", prefs.getString("component", ""));
        // Penalties share the friendly mode and computer opponent; only playPenalties differs.
        assertTrue(prefs.getBoolean("playPenalties", false));
        assertNotNull(Harness.until(MatchSetupScreen.class, 40));
    }

    @Test
    public void leagueWindowOpensAndCloses() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        // The league window stores "Tour" as the mode, with a computer opponent and no penalties.
        assertEquals("Tour", prefs.getString("playMode", ""));
        assertEquals("com", prefs.getString("component", ""));
        assertFalse(prefs.getBoolean("playPenalties", true));
        assertSame(menu.stage.root, menu.leagueWindow.parent);
        assertSame(menu.rootTable, menu.blackBackground.parent);

        Harness.press(Harness.button(menu, "closeBtn"));
        assertNull(menu.leagueWindow.parent);
        assertNull(menu.blackBackground.parent);
    }

    @Test
    public void leagueWindowLoadShowsTheSavedLeagues() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "loadBtn"));
        // The load dialog is added to the stage root, not inside the league window.
        assertSame(menu.stage.root, menu.leagueWindow.loadDialog.parent);
    }

    @Test
    public void leagueWindowNewStartsTheLeagueSetup() {
        MainMenuScreen menu = menu();
        Harness.press(Harness.button(menu, "ligaMasterBtn1"));
        Harness.press(Harness.button(menu, "newBtn"));
        assertNotNull(Harness.until(LeagueSetupScreen.class, 40));
    }
}
