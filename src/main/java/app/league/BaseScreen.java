package app.league;

import android.opengl.GLES20;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import core.GameContext;
import app.shared.util.text.FixtureKeys;
import app.MainGame;

/**
 * Shared screen base: a stage filling the viewport, a root table and an optional black overlay.
 */
public abstract class BaseScreen implements c.c.a.l {
	public MainGame game;
	public c.c.a.v.a.h stage;
	public c.c.a.v.a.k.f blackBackground;
	public c.c.a.v.a.k.j rootTable;
	public Label coinsLabel;
	public boolean active;
	
	public BaseScreen(MainGame game) {
		this.game = game;

		blackBackground = new c.c.a.v.a.k.f(game.atlas.d("Black-Rectangle"));

		stage = new c.c.a.v.a.h();
		// The stage uses the game's shared viewport, so resizing it in X rescales every screen.
		stage.a_5 = game.viewport;

		rootTable = new c.c.a.v.a.k.j(null);
		rootTable.x = true;
		rootTable.u0();
		stage.d.L(rootTable);
		
	}

	/**
	 * Removes the stage as input processor when the screen is hidden.
	 */
	public void V() {
		active = false;
		((c.c.a.o.a.x) GameContext.input).f(stage);
	}
	
	public void e() {
		
	}
	
	public abstract void onItemSelected(int i);
	
	public void W(float delta) {
		GLES20.glClearColor(0, 0, 0, 1);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        
		// The stage is advanced before it is drawn.
		stage.v();
		stage.z();
		
		String textToDisplay = "";
		// Numbers of six digits or more are not padded and are shown in full.
		String coinsString = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
		// pad the coin count with leading zeros to six digits
		for(int i = coinsString.length(); i < 6;  i++){
			textToDisplay = FixtureKeys.concat(textToDisplay, "0");
		}

		textToDisplay = FixtureKeys.concat(textToDisplay, coinsString);
		
		if(coinsLabel != null){
			coinsLabel.R(textToDisplay);
		}
		
		// A rewarded-ad flag is checked once per frame and cleared before the coins are added, so
		// each reward grants 5 coins only once.
		if (((AndroidLauncher) game.adService).rewardedRequested) {
			((AndroidLauncher) game.adService).rewardedRequested = false;
			
			int numberOfCoinsInt = ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
			numberOfCoinsInt += 5;
			((AndroidLauncher) game.activity).prefsEditor.putInt("numberOfCoins", numberOfCoinsInt);
			((AndroidLauncher) game.activity).prefsEditor.commit();
			
		}
	}

	public void l() {}

	public void Y() {}

	public void X(int width, int height) {
		game.viewport.d(width, height, false);
	}

	public void showBackground(){
		rootTable.L(blackBackground);
	}
	
	public void hideBackground(){
		// Hiding the overlay also marks the screen inactive.
		active = false;
		rootTable.q0(blackBackground);
	}
}
