package app.game;

import app.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.Gdx;

/**
 * Aiming path preview: a step count, the start point and velocity of the path, and the cross
 * sprite drawn along it.
 */
public class AimingPath {
	public int stepCount;
	public Vector2 start,velocity;
	
	public MainGame game;
	public TextureRegion crossSprite;
	
	public AimingPath(int stepCount, Vector2 start,Vector2 velocity) {
		this.stepCount = stepCount;
		this.start = start;
		this.velocity = velocity;
		// The game comes from the running application. Build this only after loading, when
		// game.atlas is set.
		game = (MainGame)Gdx.app.getApplicationListener();
		crossSprite = game.atlas.findRegion("whiteCross");
	}
}
