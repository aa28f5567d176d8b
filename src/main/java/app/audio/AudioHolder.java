package app.audio;

import app.MainGame;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.Gdx;

/**
 * Holds the kick sound, fetched from the asset manager when the holder is built.
 * As the world's contact listener it plays the sound when a puck kicks the ball.
 */
public class AudioHolder implements ContactListener {
    public Sound kickSound;
    public MainGame game;

    public AudioHolder(AssetManager assetManager) {
        game = (MainGame) Gdx.app.getApplicationListener();
        kickSound = assetManager.get("audio/37159__soundauthor__soccer-knee-02.wav", Sound.class);
    }

    @Override
    public void beginContact(Contact contact) {
        // Only the pucks and the ball carry user data, and pucks never touch each other: both set is a kick.
        if (contact.getFixtureA().userData != null && contact.getFixtureB().userData != null
                && ((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
            kickSound.play();
        }
    }
}
