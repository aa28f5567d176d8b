package app.shared.util.text;

import android.content.SharedPreferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belmerio.aircampeonato.AndroidLauncher;

/**
 * Builds the preference keys that carry the league slot index, and the atlas names made of parts.
 */
public class FixtureKeys {
    /**
     * No separator goes between key and index: "prefDate" and 3 give "prefDate3", and "x1" with 2
     * gives the same key as "x" with 12.
     */
    public static String indexedKey(String key, int index) {
        return key + index;
    }

    /**
     * Same key rule as indexedKey; defaultValue is passed straight to loadBoolean.
     */
    public static boolean indexedBoolean(String key, int index, AndroidLauncher launcher, boolean defaultValue) {
        return launcher.loadBoolean(key + index, defaultValue);
    }

    public static int indexedInt(String key, int index, AndroidLauncher launcher) {
        return launcher.loadInt(key + index);
    }

    /** Saves value under key and returns the next key, so that calls nest into a chain of saves. */
    public static String putIntAndNextKey(AndroidLauncher launcher, String key, int value, String nextKey, int index) {
        launcher.saveInt(key, value);
        return nextKey + index;
    }

    /**
     * String form of putIntAndNextKey: it saves value under key and returns nextKey with index
     * appended.
     */
    public static String putStringNextKey(AndroidLauncher launcher, String key, String value, String nextKey, int index) {
        launcher.saveString(key, value);
        return nextKey + index;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * The name is appended after whatever the builder already holds. On an empty builder, "campo3"
     * and "Menu" give "campo3Menu"; a reused builder gives a longer name.
     */
    public static TextureAtlas.AtlasRegion regionByName(StringBuilder builder, String name, String suffix, TextureAtlas atlas) {
        return atlas.findRegion(builder.append(name).append(suffix).toString());
    }

    /**
     * The stored int, or defaultValue when the key is absent, is appended after the builder's text
     * and the whole text is returned. For example, "x" and 7 give "x7".
     */
    public static String appendIntPref(SharedPreferences prefs, String key, int defaultValue, StringBuilder builder) {
        return builder.append(prefs.getInt(key, defaultValue)).toString();
    }
}
