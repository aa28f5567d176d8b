/*
 * Base for scene2d screens. The constructor builds a stage on the game's shared viewport, with a
 * top-aligned root table filling it and a black image that showBackground and hideBackground add
 * to or remove from the table as an overlay. Each frame, render clears to black, runs and draws
 * the stage, writes the stored coin count into coinsLabel if a subclass has set it, and adds coins
 * when the ad service flags a rewarded request. Subclasses supply onItemSelected.
 */
package app.league;

import android.opengl.GLES20;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.Gdx;
import app.shared.util.text.FixtureKeys;
import app.MainGame;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class BaseScreen implements Screen {
	public MainGame game;
	public Stage stage;
	public Image blackBackground;
	public Table rootTable;
	public Label coinsLabel;
	public boolean nextButtonTouched;
	
	public BaseScreen(MainGame game) {
		this.game = game;

		blackBackground = new Image(game.atlas.findRegion("Black-Rectangle"));

		stage = new Stage();
		stage.viewport = game.viewport;

		rootTable = new Table(null);
		rootTable.fillParent = true;
		rootTable.top();
		stage.root.addActor(rootTable);
		
	}

	/**
	 * Makes the stage the input processor when the screen is shown, and clears nextButtonTouched.
	 */
	public void show() {
		nextButtonTouched = false;
		((AndroidInput) Gdx.input).setInputProcessor(stage);
	}
	
	public void hide() {
		
	}
	
	public abstract void onItemSelected(int i);
	
	public void render(float delta) {
		GLES20.glClearColor(0, 0, 0, 1);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        
		stage.act();
		stage.draw();
		
		String textToDisplay = "";
		String coinsString = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
		// pad the coin count with leading zeros to six digits
		for(int i = coinsString.length(); i < 6;  i++){
			textToDisplay = FixtureKeys.concat(textToDisplay, "0");
		}

		// For example, a stored count of 42 becomes "000042". A count of six or more digits gets
		// no zeros.
		textToDisplay = FixtureKeys.concat(textToDisplay, coinsString);
		
		if(coinsLabel != null){
			coinsLabel.setText(textToDisplay);
		}
		
		// The flag is cleared before the grant, so each request adds 5 coins once. The label was
		// already set earlier in this frame, so the new total shows on the next frame.
		if (((AndroidLauncher) game.adService).rewardedRequested) {
			((AndroidLauncher) game.adService).rewardedRequested = false;
			
			int numberOfCoinsInt = ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
			numberOfCoinsInt += 5;
			((AndroidLauncher) game.activity).prefsEditor.putInt("numberOfCoins", numberOfCoinsInt);
			((AndroidLauncher) game.activity).prefsEditor.commit();
			
		}
	}

	public void resume() {}

	public void pause() {}

	public void resize(int width, int height) {
		// Passing false leaves the camera position unchanged.
		game.viewport.update(width, height, false);
	}

	public void showBackground(){
		rootTable.addActor(blackBackground);
	}
	
	public void hideBackground(){
		// Hiding the overlay also clears nextButtonTouched.
		nextButtonTouched = false;
		rootTable.removeActor(blackBackground);
	}
}
