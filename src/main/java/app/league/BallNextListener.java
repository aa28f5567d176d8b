package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Advances the ball choice on MatchSetupScreen and refreshes its icon and caption; returning false
 * lets the event go on.
 */
public class BallNextListener extends g {

    public final MatchSetupScreen screen;
    public final c.c.a.v.a.k.f table;
    public final Label label;

    public BallNextListener(MatchSetupScreen screen, c.c.a.v.a.k.f table, Label label) {
        this.screen = screen;
        this.table = table;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // Cycles forward and wraps to 0 after the last entry; an empty list leaves the index at 0
        // and the get below throws.
        if (screen.ballIndex < screen.ballNames.size() - 1) {
            screen.ballIndex++;
        } else {
            screen.ballIndex = 0;
        }
        // atlas region named after the selected entry plus "Icon"
        table.N(new c.c.a.v.a.l.m(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.ballNames.get(screen.ballIndex), "Icon", screen.game.atlas)));
        // substring(4) drops the first four characters of the entry, so every name must be at
        // least four long or this throws.
        label.R("Bola " + screen.ballNames.get(screen.ballIndex).substring(4));
        return false;
    }
}
