/*
 * On each touch, moves LeagueMatchSetupScreen's ballIndex back one, plays the click sound when the
 * sound preference is on, then shows that ball's icon from the atlas and its caption. It returns
 * false.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LeagueBallPrevListener extends InputListener{
	public final Image image;
	public final Label label;
	public final LeagueMatchSetupScreen screen;
	
	public LeagueBallPrevListener(LeagueMatchSetupScreen screen, Image image, Label label){
		this.screen = screen;
		
		this.image = image;
		this.label = label;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
        if (((AndroidLauncher) screen.game.activity).prefs.getBoolean("sound.enabled", true)) {
            screen.game.assets.get("audio/nextButton.wav", Sound.class).play();
        }

        // Index 0 wraps to the last id; with five ids, 0 becomes 4.
        if(screen.ballIndex > 0){
            screen.ballIndex--;
        }else{
            screen.ballIndex = screen.ballIds.size()-1;
        }

        image.setDrawable(new TextureRegionDrawable(screen.game.atlas.findRegion(
                screen.ballIds.get(screen.ballIndex)+"Icon")));
        // The caption drops the first four characters of the id, so each id needs at least four.
        label.setText("Bola "+screen.ballIds.get(screen.ballIndex).substring(4));
        
		return false;
	}
}
