package app.game;

import app.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;

/**
 * Pairs a team index with its screen bounds and target point, and loads the cross sprite.
 */
public class TeamBadge {
	public int index;
	public com.badlogic.gdx.math.Vector2 bounds,target;
	
	public MainGame game;
	public TextureRegion crossSprite;
	
	public TeamBadge(int index, com.badlogic.gdx.math.Vector2 bounds,com.badlogic.gdx.math.Vector2 target) {
		this.index = index;
		this.bounds = bounds;
		this.target = target;
		game = (MainGame)Gdx.app.getApplicationListener();
		crossSprite = game.atlas.findRegion("whiteCross");
	}
}
