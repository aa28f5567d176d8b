/*
 * Handles a touch on one of the "more games" entries: it plays the button sound if "sound.enabled"
 * is set (true when not stored), then opens the store page picked by gameKey. Each of the five
 * known keys maps to one page; any other key opens nothing.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class StoreLinkListener extends InputListener {
    public final MoreGamesScreen menu;

    public final String gameKey;

    public StoreLinkListener(MoreGamesScreen menu, String gameKey) {
        super();
        this.menu = menu;
        this.gameKey = gameKey;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) menu.game.activity).prefs.getBoolean("sound.enabled", true)) {
            menu.game.assets.get("audio/nextButton.wav", Sound.class)
                    .play();
        }

        if (gameKey.equals("airSuperLiga")) {
            Gdx.net
                    .openURI("https://play.google.com/store/apps/details?id=com.examplestudio.airsuperliga&hl=es");
        } else if (gameKey.equals("glowSoccer")) {
            Gdx.net
                    .openURI("https://play.google.com/store/apps/details?id=com.examplestudio.glowsoccerball&hl=pt");
        } else if (gameKey.equals("headSoccer")) {
            Gdx.net
                    .openURI("https://play.google.com/store/apps/details?id=com.examplestudio.headsoccerball&hl=pt");
        } else if (gameKey.equals("airSoccer")) {
            Gdx.net
                    .openURI("https://play.google.com/store/apps/details?id=com.examplestudio.airsoccerball&hl=pt");
        } else if (gameKey.equals("ligaMxJuego")) {
            Gdx.net
                    .openURI("https://play.google.com/store/apps/details?id=com.examplestudio.ligamxjuego&hl=es");
        }

        // Returning false means this listener is not sent the rest of the touch, such as touchUp.
        return false;
    }

}
