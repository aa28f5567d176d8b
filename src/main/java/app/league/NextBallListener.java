package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Steps backward through ballIds, wrapping from the first to the last.
 */
public class NextBallListener extends c.c.a.v.a.g{
	public final c.c.a.v.a.k.f image;
	public final Label label;
	public final MatchSetupScreen2 screen;
	
	public NextBallListener(MatchSetupScreen2 screen, c.c.a.v.a.k.f image, Label label){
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
            // Below 0 the index wraps to the last id.
            screen.ballIndex = screen.ballIds.size()-1;
        }

        image.N(new c.c.a.v.a.l.m(screen.game.atlas.d(
                screen.ballIds.get(screen.ballIndex)+"Icon")));
        // The first 4 characters of the id are dropped for the label, so ids must be longer than 3
        // characters.
        label.R("Bola "+screen.ballIds.get(screen.ballIndex).substring(4));
        
		return false;
	}
}
