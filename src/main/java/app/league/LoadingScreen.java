package app.league;

import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import app.MainGame;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

/**
 * Draws a progress bar while assets load.
 */
public class LoadingScreen implements Screen{
	public MainGame game;
	public Texture cadre;
	public Texture blackBar;
	public Texture orangeBar;
	
	public LoadingScreen(MainGame game){
		Texture.TextureFilter filter = Texture.TextureFilter.Linear;
		
		this.game = game;
		
		cadre = new Texture(Gdx.files.internal("progressionCadre.png"));
		cadre.setFilter(filter,filter);
		blackBar = new Texture(Gdx.files.internal("progressionBlack.png"));
		blackBar.setFilter(filter,filter);
		orangeBar = new Texture(Gdx.files.internal("progressionOrange.png"));
		orangeBar.setFilter(filter,filter);
	}
	
	
	public void render(float delta){
		GLES20.glClearColor(0.1215686f, 0.1215686f, 0.1411764f, 1f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		game.batch.begin();
		// Centred in a 440x740 frame, using the frame size for all three layers.
		game.batch.draw(blackBar, (440-cadre.getWidth())/2, (740-cadre.getHeight())/2);

		// loading progress of the asset manager, at most 1
		float progress = 1f;
		AssetManager assets = game.assets;
		synchronized (assets) {
			// When toLoad is 0 nothing is queued and progress stays at 1.
			if (assets.toLoad != 0) {
				float loaded = assets.loaded;
				// Adds the fraction done of the current task to the finished count, then divides
				// by the total. For example, with loaded=2, peakTasks=4, tasks.size=1 and toLoad=5,
				// the result is (2+0.75)/5 = 0.55.
				progress = Math.min(1f, (assets.peakTasks > 0 ? loaded + (float) (assets.peakTasks - assets.tasks.size) / assets.peakTasks : loaded) / assets.toLoad);
			}
		}

		game.batch.draw(orangeBar, (440-cadre.getWidth())/2, (740-cadre.getHeight())/2, 
				orangeBar.getWidth() * progress, orangeBar.getHeight());
		game.batch.draw(cadre, (440-cadre.getWidth())/2, (740-cadre.getHeight())/2);
		game.batch.end();
	}
	
	
	public void show() {
		
	}

	@Override
	public void resize(int width, int height) {
		game.viewport.update(width, height, false);
		
	}


	@Override
	public void hide() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void pause() {
		
	}
}
