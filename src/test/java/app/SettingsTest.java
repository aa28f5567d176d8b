package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.league.MainMenuScreen;
import app.league.SettingsScreen;
import c.c.a.v.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AndroidLauncher launcher = Harness.launch();
    private final SharedPreferences prefs = launcher.prefs;

    /** Opens the settings from the main menu; returns its music, sound and vibration boxes. */
    private List<CheckBox> openSettings() {
        Harness.press(Harness.button(Harness.until(MainMenuScreen.class, 400), "settingsBtn1"));
        SettingsScreen settings = Harness.until(SettingsScreen.class, 40);
        List<CheckBox> boxes = new ArrayList<>();
        for (b_2 a : Harness.actors(settings.stage.d)) {
            if (a instanceof CheckBox) {
                boxes.add((CheckBox) a);
            }
        }
        assertEquals(3, boxes.size());
        return boxes;
    }

    private static c.c.a.n.a_2 music() {
        return Harness.game().assets.i("audio/game-music.mp3", c.c.a.n.a_2.class);
    }

    private static c.c.a.n.b_2 click() {
        return Harness.game().assets.i("audio/nextButton.wav", c.c.a.n.b_2.class);
    }

    @Test
    public void eachCheckboxWritesItsSettingAndMusicFollows() {
        List<CheckBox> boxes = openSettings();
        assertEquals(1, click().plays);
        assertTrue(boxes.get(0).o0 && boxes.get(1).o0 && boxes.get(2).o0);

        Harness.press(boxes.get(0));
        assertFalse(prefs.getBoolean("music.enabled", true));
        assertFalse(music().playing);
        Harness.press(boxes.get(1));
        assertFalse(prefs.getBoolean("sound.enabled", true));
        Harness.press(boxes.get(2));
        assertFalse(prefs.getBoolean("vibration.enabled", true));

        Harness.press(boxes.get(0));
        assertTrue(prefs.getBoolean("music.enabled", false));
        assertTrue(music().playing);

        Harness.press(Harness.button(Harness.game().currentScreen, "backBtn1"));
        assertNotNull(Harness.until(MainMenuScreen.class, 40));
    }

    @Test
    public void savedSettingsAreShownAndHonouredFromTheStart() {
        prefs.edit().putBoolean("music.enabled", false).putBoolean("sound.enabled", false).commit();
        List<CheckBox> boxes = openSettings();
        assertFalse("the menu leaves the music off", music().playing);
        assertFalse(boxes.get(0).o0);
        assertFalse(boxes.get(1).o0);
        assertTrue(boxes.get(2).o0);
        assertEquals("no click sound with sound off", 0, click().plays);
    }
}
