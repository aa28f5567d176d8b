package app.game;

import app.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;

/**
 * Aiming path preview: a step count, the start point and velocity of the path, and the cross
 * sprite drawn along it.
 */
public class TeamBadge {
	public int index;
	public com.badlogic.gdx.math.Vector2 bounds,target;
	
	public MainGame game;
	public TextureRegion crossSprite;
	
	public TeamBadge(int stepCount, com.badlogic.gdx.math.Vector2 start,com.badlogic.gdx.math.Vector2 velocity) {
		this.index = stepCount;
		this.bounds = start;
		this.target = velocity;
		game = (MainGame)Gdx.app.getApplicationListener();
		crossSprite = game.atlas.findRegion("whiteCross");
	}
}
