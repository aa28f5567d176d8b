package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;

/**
 * Opens the store page of another game; gameKey picks the page.
 */
public class StoreLinkListener extends c.c.a.v.a.g {
    public final MoreGamesScreen menu;

    public final String gameKey;

    public StoreLinkListener(MoreGamesScreen menu, String gameKey) {
        super();
        this.menu = menu;
        this.gameKey = gameKey;
    }

    @Override
    public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) menu.game.activity).prefs.getBoolean("sound.enabled", true)) {
            menu.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class)
                    .K();
        }

        // Keys are compared exactly and are case-sensitive; an unknown key plays the click sound
        // and opens nothing.
        if (gameKey.equals("airSuperLiga")) {
            a.a.a.a.a_2.h_2
                    .a("https://play.google.com/store/apps/details?id=com.examplestudio.airsuperliga&hl=es");
        } else if (gameKey.equals("glowSoccer")) {
            a.a.a.a.a_2.h_2
                    .a("https://play.google.com/store/apps/details?id=com.examplestudio.glowsoccerball&hl=pt");
        } else if (gameKey.equals("headSoccer")) {
            a.a.a.a.a_2.h_2
                    .a("https://play.google.com/store/apps/details?id=com.examplestudio.headsoccerball&hl=pt");
        } else if (gameKey.equals("airSoccer")) {
            a.a.a.a.a_2.h_2
                    .a("https://play.google.com/store/apps/details?id=com.examplestudio.airsoccerball&hl=pt");
        } else if (gameKey.equals("ligaMxJuego")) {
            a.a.a.a.a_2.h_2
                    .a("https://play.google.com/store/apps/details?id=com.examplestudio.ligamxjuego&hl=es");
        }

        // False leaves the touch-down unclaimed, as in the other listeners.
        return false;
    }

}
