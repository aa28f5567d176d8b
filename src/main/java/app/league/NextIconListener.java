package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Despite its name, this steps backward through ballNames, wrapping from the first to the last.
 */
public class NextIconListener extends c.c.a.v.a.g{
	public final c.c.a.v.a.k.f image;
	public final Label label;
	public final MatchSetupScreen screen;
	
	public NextIconListener(MatchSetupScreen screen, c.c.a.v.a.k.f image, Label label){
		this.screen = screen;
		
		this.image = image;
		this.label = label;
	}
	
	@Override
	public boolean i (c.c.a.v.a.f event, float x, float y, int pointer, int button){
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();
        }

        if(screen.ballIndex > 0){
            screen.ballIndex--;
        }else{
            // Below 0 the index wraps to the last ball.
            screen.ballIndex = screen.ballNames.size()-1;
        }

        image.N(new c.c.a.v.a.l.m(screen.game.atlas.d(screen.ballNames.get(screen.ballIndex)+"Icon")));
        // The first 4 characters of the name are dropped for the label, so names must be longer
        // than 3 characters.
        label.R("Bola "+screen.ballNames.get(screen.ballIndex).substring(4));
        
		return false;
	}
}
