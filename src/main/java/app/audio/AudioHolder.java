package app.audio;

import app.MainGame;
import c.c.a.m.d_2;
import c.c.a.n.b_2;

/**
 * Holds the kick sound, fetched from the asset manager when the holder is built.
 */
public class AudioHolder {
    public b_2 kickSound;
    public MainGame game;

    public AudioHolder(d_2 assetManager) {
        game = (MainGame) a.a.a.a.a_2.c_4.E();
        kickSound = assetManager.i("audio/37159__soundauthor__soccer-knee-02.wav", b_2.class);
    }
}
