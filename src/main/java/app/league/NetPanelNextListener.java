package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Forward net cycle over netIds on MatchSetupScreen2, matching NetNextListener.
 */
public class NetPanelNextListener extends g {

    public final MatchSetupScreen2 screen;
    public final c.c.a.v.a.k.f table;
    public final Label label;

    public NetPanelNextListener(MatchSetupScreen2 screen, c.c.a.v.a.k.f table, Label label) {
        this.screen = screen;
        this.table = table;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // Wraps to 0 past the last id; with no ids the get below throws.
        if (screen.netIndex < screen.netIds.size() - 1) {
            screen.netIndex++;
        } else {
            screen.netIndex = 0;
        }
        // atlas region named after the selected entry plus "Icon"
        table.N(new c.c.a.v.a.l.m(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.netIds.get(screen.netIndex), "Icon", screen.game.atlas)));
        // substring(3) drops the first three characters; shorter ids throw.
        label.R("Rede " + screen.netIds.get(screen.netIndex).substring(3));
        return false;
    }
}
