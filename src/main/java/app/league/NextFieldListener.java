package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps forward through the stadium list, wrapping from the last back to the first.
 */
public class NextFieldListener extends c.c.a.v.a.g{
	public final c.c.a.v.a.k.f image;
	public final Label label;
	public final MatchSetupScreen screen;
	
	public NextFieldListener(MatchSetupScreen screen, c.c.a.v.a.k.f image, Label label){
		this.screen = screen;
		
		this.image = image;
		this.label = label;
	}
	
	@Override
	public boolean i (c.c.a.v.a.f event, float x, float y, int pointer, int button){
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();
        }

        // After the last stadium the index wraps to 0.
        if(screen.stadiumIndex < screen.stadiumNames.size()-1){
            screen.stadiumIndex++;
        }else{
            screen.stadiumIndex = 0;
        }

        image.N(new c.c.a.v.a.l.m(screen.game.atlas.d(screen.stadiumNames.get(screen.stadiumIndex)+"Menu")));
        // The first 5 characters of the name are dropped for the label, so names must be longer
        // than 4 characters.
        label.R("Campo "+screen.stadiumNames.get(screen.stadiumIndex).substring(5));
        
		return false;
	}
}
