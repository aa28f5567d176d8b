package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Click listener that pauses play: shows the pause menu, hides the pause button, and starts or
 * stops the music per the stored preference.
 */
public class PauseMatchListener extends InputListener {

    public final MatchScreen screen;

    public PauseMatchListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ((AndroidLauncher) screen.game.adService).handler.sendEmptyMessage(1);
        // Both preference reads default to true, so a missing key plays the sound and music.
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        // The running flag and visibility flags must stay in step with ResumeMatchListener, which
        // sets each to the opposite value.
        screen.waitingStart = true;
        screen.rootTable.visible = true;
        screen.pauseButton.visible = false;
        screen.bannerImage.visible = true;
        // With music enabled, opening the pause menu starts the game music; otherwise it is
        // stopped.
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("music.enabled", true))
            screen.game.assets.get("audio/game-music.mp3", Music.class).play();
        else
            screen.game.assets.get("audio/game-music.mp3", Music.class).stop();
        // Returning true claims the touch-down, so this listener gets touchUp for the press.
        return true;
    }
}
