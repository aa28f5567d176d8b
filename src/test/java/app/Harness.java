package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.league.MainMenuScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import com.badlogic.gdx.Gdx;

/** Runs the game as a phone does: AndroidLauncher from the manifest, frames on the looper's clock, presses. */
public final class Harness {
    private Harness() {
    }

    /**
     * Each call builds a new launcher; game() reads Gdx.app, so after a second launch it reaches
     * the newest game.
     */
    public static AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    /** Launches the game and runs it to the main menu. */
    public static MainMenuScreen menu() {
        launch();
        // 600 frames of 16 ms give the loading and splash screens 9.6 s of looper time.
        return until(MainMenuScreen.class, 600);
    }

    public static MainGame game() {
        return (MainGame) Gdx.app.getApplicationListener();
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each frame moves the main looper's clock 16 ms on and runs what falls due, about 60
            // frames a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs frames until the game shows a screen of the given type (at most maxFrames). */
    public static <T extends Screen> T until(Class<T> type, int maxFrames) {
        // The screen is tested before each frame, so no frame runs when it already shows.
        for (int i = 0; i < maxFrames && !type.isInstance(game().currentScreen); i++) {
            frames(1);
        }
        // When the type never shows, the cast throws ClassCastException, or returns null if there
        // is no screen at all.
        return type.cast(game().currentScreen);
    }

    /** The stage a screen shows its actors on, or null. */
    public static Stage stage(Object screen) {
        // Superclasses are searched too, so a stage declared in a base screen is found. The first
        // Stage field wins; several in one class come in getDeclaredFields order, which Java
        // leaves unspecified.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Stage.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        return (Stage) f.get(screen);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        // Every caller but describe dereferences this and fails with a NullPointerException.
        return null;
    }

    /** Every visible actor under root, parents first. */
    public static List<Actor> actors(Group root) {
        List<Actor> all = new ArrayList<>();
        for (Actor a : root.children) {
            // An invisible actor hides its whole subtree: its children are never visited.
            if (!a.visible) {
                continue;
            }
            all.add(a);
            if (a instanceof Group) {
                // Depth first: a group's descendants follow it, before its next sibling.
                all.addAll(actors((Group) a));
            }
        }
        return all;
    }

    /** The atlas region a drawable shows, or null. */
    public static String region(Drawable d) {
        // Only atlas-region drawables have a name; any other drawable, or none, gives null.
        return d != null && d.source instanceof TextureAtlas.AtlasRegion ? ((TextureAtlas.AtlasRegion) d.source).name : null;
    }

    /** The visible image button on the screen's stage whose up art is the given region. */
    public static ImageButton button(Object screen, String region) {
        // When several buttons share the art, the first in parent-first order wins.
        for (Actor a : actors(stage(screen).root)) {
            if (a instanceof ImageButton && region.equals(name((ImageButton) a))) {
                return (ImageButton) a;
            }
        }
        // The message lists everything visible, to show what the screen held instead.
        throw new AssertionError("no button " + region + " on " + describe(screen));
    }

    static String name(ImageButton b) {
        // A button without up art is named by its image's up art; a null name never equals a
        // region.
        return region(b.style.up != null ? b.style.up : b.style.imageUp);
    }

    /** The texts of the visible labels under root, in order. */
    public static List<String> texts(Group root) {
        List<String> texts = new ArrayList<>();
        for (Actor a : actors(root)) {
            if (a instanceof Label) {
                texts.add(((Label) a).getText());
            }
        }
        return texts;
    }

    /** The texts on the screen's stage, in order. */
    public static List<String> texts(Object screen) {
        return texts(stage(screen).root);
    }

    /** Presses an actor as a finger does: touch down, then up. */
    public static void press(Actor actor) {
        // No frame runs between down and up, so both land in the same frame.
        actor.fire(new InputEvent("touchDown"));
        actor.fire(new InputEvent("touchUp"));
    }

    /** The screen's name, then its windows, buttons and texts. */
    public static String describe(Object screen) {
        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName());
        Stage stage = stage(screen);
        // Without a stage the description is just the class name.
        if (stage != null) {
            for (Actor a : actors(stage.root)) {
                if (a instanceof Window) {
                    out.append("\n  window ").append(((Window) a).title);
                } else if (a instanceof ImageButton) {
                    out.append("\n  button ").append(name((ImageButton) a));
                } else if (a instanceof Label) {
                    out.append("\n  text ").append(((Label) a).getText());
                }
            }
        }
        return out.toString();
    }
}
