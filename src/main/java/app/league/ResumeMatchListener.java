package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Resumes play: the exact inverse of PauseMatchListener's flags, and music is always stopped
 * whatever the preference.
 */
public class ResumeMatchListener extends InputListener {

    public final MatchScreen screen;

    public ResumeMatchListener(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The click sound plays only while "sound.enabled" is true; a preference that was never
        // written counts as on.
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }
        ((AndroidLauncher) screen.game.adService).handler.sendEmptyMessage(0);
        // Each flag here must mirror PauseMatchListener, or resuming leaves layers visible or
        // hidden wrongly.
        screen.waitingStart = false;
        screen.rootTable.visible = false;
        screen.pauseButton.visible = true;
        screen.bannerImage.visible = false;
        screen.game.assets.get("audio/game-music.mp3", Music.class).stop();
        // Returning true marks the touch as handled, so this listener also receives the matching
        // touchUp, unlike the buttons that return false.
        return true;
    }
}
