package app.audio;

import app.MainGame;
import c.c.a.m.d_2;
import c.c.a.n.b_2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.belmerio.aircampeonato.AndroidLauncher;

/**
 * Holds the kick sound, fetched from the asset manager when the holder is built.
 * As the world's contact listener it plays the sound when a puck kicks the ball.
 */
public class AudioHolder implements ContactListener {
    public b_2 kickSound;
    public MainGame game;

    public AudioHolder(d_2 assetManager) {
        game = (MainGame) a.a.a.a.a_2.c_4.E();
        kickSound = assetManager.i("audio/37159__soundauthor__soccer-knee-02.wav", b_2.class);
    }

    @Override
    public void beginContact(Contact contact) {
        // Only the pucks and the ball carry user data, and pucks never touch each other: both set is a kick.
        if (contact.getFixtureA().c != null && contact.getFixtureB().c != null
                && ((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
            kickSound.K();
        }
    }
}
