package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Same forward cycle as BallNextListener, but over ballIds on MatchSetupScreen2.
 */
public class BallPanelNextListener extends g {

    public final MatchSetupScreen2 screen;
    public final c.c.a.v.a.k.f table;
    public final Label label;

    public BallPanelNextListener(MatchSetupScreen2 screen, c.c.a.v.a.k.f table, Label label) {
        this.screen = screen;
        this.table = table;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // Wraps to 0 after the last id; with an empty list the get below throws.
        if (screen.ballIndex < screen.ballIds.size() - 1) {
            screen.ballIndex++;
        } else {
            screen.ballIndex = 0;
        }
        // atlas region named after the selected entry plus "Icon"
        table.N(new c.c.a.v.a.l.m(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.ballIds.get(screen.ballIndex), "Icon", screen.game.atlas)));
        // substring(4) drops the first four characters; ids shorter than four throw.
        label.R("Bola " + screen.ballIds.get(screen.ballIndex).substring(4));
        return false;
    }
}
