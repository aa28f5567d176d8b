package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Moves the net choice backwards on MatchSetupScreen and refreshes its icon and caption.
 */
public class NetPrevListener extends g {

    public final MatchSetupScreen screen;
    public final c.c.a.v.a.k.f table;
    public final Label label;

    public NetPrevListener(MatchSetupScreen screen, c.c.a.v.a.k.f table, Label label) {
        this.screen = screen;
        this.table = table;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // Steps back and wraps to the last entry from 0; an empty list gives index -1 and the get
        // below throws.
        if (screen.netIndex > 0) {
            screen.netIndex--;
        } else {
            screen.netIndex = screen.netNames.size() - 1;
        }
        // atlas region named after the selected entry plus "Icon"
        table.N(new c.c.a.v.a.l.m(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.netNames.get(screen.netIndex), "Icon", screen.game.atlas)));
        // substring(3) drops the first three characters; names must be at least three long.
        label.R("Rede " + screen.netNames.get(screen.netIndex).substring(3));
        return false;
    }
}
