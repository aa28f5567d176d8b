/*
 * Advances the match setup's stadium choice by one, wrapping past the last name to the first. It
 * then refreshes the preview image and caption from the chosen name.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class StadiumNextListener extends InputListener{
	public final Image image;
	public final Label label;
	public final MatchSetupScreen screen;
	
	public StadiumNextListener(MatchSetupScreen screen, Image image, Label label){
		this.screen = screen;
		
		this.image = image;
		this.label = label;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }

        // stadiumIndex lives on the screen, and the wrap keeps it within stadiumNames. With three
        // names, index 2 goes to 0.
        if(screen.stadiumIndex < screen.stadiumNames.size()-1){
            screen.stadiumIndex++;
        }else{
            screen.stadiumIndex = 0;
        }

        image.setDrawable(new TextureRegionDrawable(screen.game.atlas.findRegion(screen.stadiumNames.get(screen.stadiumIndex)+"Menu")));
        // The caption drops the first five characters of the name, so a name such as campo2 shows
        // as Campo 2.
        label.setText("Campo "+screen.stadiumNames.get(screen.stadiumIndex).substring(5));
        
		return false;
	}
}
