/*
 * Handles a touch on MatchSetupScreen: it plays the click sound when the sound preference is on
 * (absent means on), moves the screen's shared ballIndex back one, then redraws the icon and
 * caption for that ball. Returning false leaves the event unhandled.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Steps backward through ballNames, wrapping from the first to the last.
 */
public class BallPrevListener extends InputListener{
	public final Image image;
	public final Label label;
	public final MatchSetupScreen screen;
	
	public BallPrevListener(MatchSetupScreen screen, Image image, Label label){
		this.screen = screen;
		
		this.image = image;
		this.label = label;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }

        // With three names, index 0 becomes 2. An empty ballNames would give -1, and get would
        // throw.
        if(screen.ballIndex > 0){
            screen.ballIndex--;
        }else{
            screen.ballIndex = screen.ballNames.size()-1;
        }

        image.setDrawable(new TextureRegionDrawable(screen.game.atlas.findRegion(screen.ballNames.get(screen.ballIndex)+"Icon")));
        // The caption drops the first four characters of the name, so every name needs at least
        // four.
        label.setText("Bola "+screen.ballNames.get(screen.ballIndex).substring(4));
        
		return false;
	}
}
