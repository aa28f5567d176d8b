package app.game;

import app.MainGame;
import c.c.a.q.p.b0;

import core.GameContext;

/**
 * Pairs a team index with its screen bounds and target point, and loads the cross sprite.
 */
public class TeamBadge {
	public int index;
	public c.c.a.s.k bounds,target;
	
	public MainGame game;
	public b0 crossSprite;
	
	public TeamBadge(int index, c.c.a.s.k bounds,c.c.a.s.k target) {
		this.index = index;
		this.bounds = bounds;
		this.target = target;
		game = (MainGame)GameContext.instance.getScreen();
		crossSprite = game.assets.d("whiteCross");
	}
}
