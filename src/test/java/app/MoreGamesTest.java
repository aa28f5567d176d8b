/*
 * Drives the app from its main menu into the more-games screen and presses every install button in
 * the order the stage tree yields them. Each press must start a view intent whose data begins with
 * the store details address for the next name in a fixed list. The test then goes back to the
 * menu. Harness waits for each screen by type within a frame budget, and the launcher's shadow
 * records started activities, so the next started intent is read straight after each press.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.league.MainMenuScreen;
import app.league.MoreGamesScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    @Test
    public void installButtonsOpenTheirStorePagesAndBackReturnsToTheMenu() {
        AndroidLauncher launcher = Harness.launch();
        Harness.press(Harness.button(Harness.until(MainMenuScreen.class, 400), "moreAppsBtn1"));
        MoreGamesScreen more = Harness.until(MoreGamesScreen.class, 40);
        // The order of these names must match the order of the install buttons in the stage tree,
        // since i advances once per button pressed.
        String[] games = {"headsoccer", "airsoccer", "airsuperliga", "glowsoccer", "ligamxjuego"};
        int i = 0;
        for (Actor a : Harness.actors(more.stage.root)) {
            if (a instanceof ImageButton && "installBtn".equals(Harness.name((ImageButton) a))) {
                Harness.press(a);
                Intent intent = shadowOf(launcher).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertTrue(intent.getDataString(), intent.getDataString().startsWith(
                        "https://play.google.com/store/apps/details?id=com.examplestudio." + games[i++]));
            }
        }
        // Exactly five buttons matched; a sixth would have run past the end of the games array
        // before reaching this check.
        assertEquals(5, i);

        Harness.press(Harness.button(more, "backBtn1"));
        assertNotNull(Harness.until(MainMenuScreen.class, 40));
    }
}
