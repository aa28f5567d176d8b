package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Backward net cycle over netIds on MatchSetupScreen2, matching NetPrevListener.
 */
public class NetPanelPrevListener extends g {

    public final MatchSetupScreen2 screen;
    public final c.c.a.v.a.k.f table;
    public final Label label;

    public NetPanelPrevListener(MatchSetupScreen2 screen, c.c.a.v.a.k.f table, Label label) {
        this.screen = screen;
        this.table = table;
        this.label = label;
    }

    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", b_2.class).K();
        }
        // From 0 it wraps to the last id; an empty list makes the index -1 and the get throws.
        if (screen.netIndex > 0) {
            screen.netIndex--;
        } else {
            screen.netIndex = screen.netIds.size() - 1;
        }
        // atlas region named after the selected entry plus "Icon"
        table.N(new c.c.a.v.a.l.m(app.shared.util.text.FixtureKeys.regionByName(new StringBuilder(), screen.netIds.get(screen.netIndex), "Icon", screen.game.atlas)));
        // substring(3) drops the first three characters; shorter ids throw.
        label.R("Rede " + screen.netIds.get(screen.netIndex).substring(3));
        return false;
    }
}
