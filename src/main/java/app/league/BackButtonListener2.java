package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;

/**
 * Home button of the shop: plays the back sound when sound is on and fades to the main menu.
 */
public class BackButtonListener2 extends c.c.a.v.a.g {
	public final ShopScreen shop;

	public BackButtonListener2(ShopScreen shop) {
		this.shop = shop;
	}

	@Override
	public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) shop.game.activity).prefs.getBoolean("sound.enabled", true)){
			shop.game.assets.i("audio/backButton.wav", c.c.a.n.b_2.class).K();
    	}
		
    	shop.game.setScreen(new FadeTransition(shop.game.currentScreen, new MainMenuScreen(shop.game)));
		
		return false;
	}
}
