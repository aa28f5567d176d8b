package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import c.c.a.v.a.l.m;

public class CampoNextListener extends g {
    public final MatchSetupScreen2 selector;
    public final Label campoLabel;
    public final c.c.a.v.a.k.f campoImage;
    public CampoNextListener(MatchSetupScreen2 selector, c.c.a.v.a.k.f campoImage, Label campoLabel) {
        this.selector = selector;
        this.campoImage = campoImage;
        this.campoLabel = campoLabel;
    }
    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        AndroidLauncher androidLauncher = (AndroidLauncher) selector.game.activity;
        boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
        if (soundsEnabled) {
            b_2 musica = selector.game.assets.i("audio/nextButton.wav", b_2.class);
            musica.K();
        }

        // Steps to the next stadium and wraps to 0 after the last one, so stadiumIds must not be
        // empty. With three ids the index goes 0,1,2,0.
        if (selector.stadiumIndex < selector.stadiumIds.size() - 1) {
            selector.stadiumIndex++;
        }
        else {
            selector.stadiumIndex = 0;
        }

        campoImage.N(new m(selector.game.atlas.d(selector.stadiumIds.get(selector.stadiumIndex) + "Menu")));
        // substring(5) drops the first five characters of the id, so every stadium id needs at
        // least five characters or this throws.
        campoLabel.R("Campo " + selector.stadiumIds.get(selector.stadiumIndex).substring(5));
        return false;
    }

}
