/*
 * Opens the settings from the main menu and tests its three checkboxes, taken in stage order as
 * music, sound and vibration. Each press writes its preference, and the music asset's playing flag
 * follows the music box. Settings stored as off show unchecked and keep the menu music and button
 * clicks silent. The music and click assets are read from the running game's asset manager.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.league.MainMenuScreen;
import app.league.SettingsScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new instance for each test method, so each test launches its own app and
     * starts from the main menu.
     */
    private final AndroidLauncher launcher = Harness.launch();
    private final SharedPreferences prefs = launcher.prefs;

    /** Opens the settings from the main menu; returns its music, sound and vibration boxes. */
    private List<CheckBox> openSettings() {
        Harness.press(Harness.button(Harness.until(MainMenuScreen.class, 400), "settingsBtn1"));
        SettingsScreen settings = Harness.until(SettingsScreen.class, 40);
        List<CheckBox> boxes = new ArrayList<>();
        for (Actor a : Harness.actors(settings.stage.root)) {
            if (a instanceof CheckBox) {
                boxes.add((CheckBox) a);
            }
        }
        // Exactly three boxes; their order is what the tests treat as music, sound and vibration.
        assertEquals(3, boxes.size());
        return boxes;
    }

    private static Music music() {
        return Harness.game().assets.get("audio/game-music.mp3", Music.class);
    }

    private static Sound click() {
        return Harness.game().assets.get("audio/nextButton.wav", Sound.class);
    }

    @Test
    public void eachCheckboxWritesItsSettingAndMusicFollows() {
        List<CheckBox> boxes = openSettings();
        // The one click comes from pressing the settings button.
        assertEquals(1, click().plays);
        assertTrue(boxes.get(0).isChecked && boxes.get(1).isChecked && boxes.get(2).isChecked);

        Harness.press(boxes.get(0));
        assertFalse(prefs.getBoolean("music.enabled", true));
        assertFalse(music().playing);
        Harness.press(boxes.get(1));
        assertFalse(prefs.getBoolean("sound.enabled", true));
        Harness.press(boxes.get(2));
        assertFalse(prefs.getBoolean("vibration.enabled", true));

        // Turning music back on starts the track again.
        Harness.press(boxes.get(0));
        assertTrue(prefs.getBoolean("music.enabled", false));
        assertTrue(music().playing);

        Harness.press(Harness.button(Harness.game().currentScreen, "backBtn1"));
        assertNotNull(Harness.until(MainMenuScreen.class, 40));
    }

    @Test
    public void savedSettingsAreShownAndHonouredFromTheStart() {
        // Written before the settings open, so the screens read these values when they start.
        prefs.edit().putBoolean("music.enabled", false).putBoolean("sound.enabled", false).commit();
        List<CheckBox> boxes = openSettings();
        assertFalse("the menu leaves the music off", music().playing);
        assertFalse(boxes.get(0).isChecked);
        assertFalse(boxes.get(1).isChecked);
        // Vibration was never written, so it shows checked.
        assertTrue(boxes.get(2).isChecked);
        assertEquals("no click sound with sound off", 0, click().plays);
    }
}
