/*
 * Leaves the shop for the main menu. It plays the back sound when the sound preference is on, then
 * fades from the current screen to a new MainMenuScreen.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ShopBackListener extends InputListener {
	public final ShopScreen shop;

	public ShopBackListener(ShopScreen shop) {
		this.shop = shop;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) shop.game.activity).prefs.getBoolean("sound.enabled", true)){
			shop.game.assets.get("audio/backButton.wav", Sound.class).play();
    	}
		
    	shop.game.setScreen(new FadeTransition(shop.game.currentScreen, new MainMenuScreen(shop.game)));
		
		return false;
	}
}
