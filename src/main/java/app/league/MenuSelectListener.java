package app.league;

import c.c.a.n.b_2;
import c.c.a.v.a.g;
import c.c.a.v.a.k.f;
import c.c.a.v.a.l.m;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps the stadium choice backward, wrapping around. It then swaps the button image and updates
 * the caption to match.
 */
public class MenuSelectListener extends g {
    public final MatchSetupScreen2 state;
    public final f button;
    public final Label label;

    public MenuSelectListener(MatchSetupScreen2 state, f button, Label label) {
        this.state = state;
        this.button = button;
        this.label = label;
    }

    @Override
    public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
        boolean soundEnable = ((AndroidLauncher)state.game.activity).prefs.getBoolean("sound.enabled", true);

        if (soundEnable)
            state.game.assets.i("audio/nextButton.wav", b_2.class).K();

        // With 6 ids, index 0 goes to 5. stadiumIds must hold at least one id.
        if (state.stadiumIndex > 0)
            state.stadiumIndex--;
        else
            state.stadiumIndex = state.stadiumIds.size()-1;

        // The texture key is the id with "Menu" appended, so every id needs such an asset.
        this.button.N(new m(
                state.game.atlas.d(
                        new StringBuilder().append(state.stadiumIds.get(state.stadiumIndex)).append("Menu").toString())));

        // Drops the first 5 characters of the id: "abcde7" gives "Campo 7". An id shorter than 5
        // characters throws.
        label.R(new StringBuilder().append("Campo ").append(state.stadiumIds.get(state.stadiumIndex).substring(5)).toString());

        return false;
    }
}
