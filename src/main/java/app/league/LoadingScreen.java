package app.league;

import android.opengl.GLES20;

import core.GameContext;
import app.MainGame;

/**
 * Draws a progress bar while assets load.
 */
public class LoadingScreen implements c.c.a.l{
	public MainGame game;
	public c.c.a.q.j cadre;
	public c.c.a.q.j blackBar;
	public c.c.a.q.j orangeBar;
	
	public LoadingScreen(MainGame game){
		c.c.a.q.j.a_2 filter = c.c.a.q.j.a_2.Linear;
		
		this.game = game;
		
		cadre = new c.c.a.q.j(GameContext.files.b("progressionCadre.png"));
		cadre.i(filter,filter);
		blackBar = new c.c.a.q.j(GameContext.files.b("progressionBlack.png"));
		blackBar.i(filter,filter);
		orangeBar = new c.c.a.q.j(GameContext.files.b("progressionOrange.png"));
		orangeBar.i(filter,filter);
	}
	
	
	public void W(float delta){
		GLES20.glClearColor(0.1215686f, 0.1215686f, 0.1411764f, 1f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		game.batch.d();
		// Centred in a 440x740 frame, using the frame size for all three layers.
		game.batch.g(blackBar, (440-cadre.w())/2, (740-cadre.u())/2);

		// loading progress of the asset manager, at most 1
		float progress = 1f;
		c.c.a.m.d_2 assets = game.assets;
		synchronized (assets) {
			// When j is 0 nothing is queued and progress stays at 1.
			if (assets.j != 0) {
				float loaded = assets.i;
				// Adds the fraction done of the current task to the finished count, then divides
				// by the total. For example, with i=2, k=4, h.b=1 and j=5, the result is
				// (2+0.75)/5 = 0.55.
				progress = Math.min(1f, (assets.k > 0 ? loaded + (float) (assets.k - assets.h.b) / assets.k : loaded) / assets.j);
			}
		}

		game.batch.i(orangeBar, (440-cadre.w())/2, (740-cadre.u())/2, 
				orangeBar.w() * progress, orangeBar.u());
		game.batch.g(cadre, (440-cadre.w())/2, (740-cadre.u())/2);
		game.batch.v();
	}
	
	
	public void V() {
		
	}

	@Override
	public void X(int width, int height) {
		game.viewport.d(width, height, false);
		
	}


	@Override
	public void e() {
		
	}

	@Override
	public void l() {
		
	}

	@Override
	public void Y() {
		
	}
}
