/*
 * Prepares scoreboard data for a match: the circle and cross marks, empty home and away result
 * lists and, when allowed, four copies of one team's flag placed in the corners of the 440x740
 * view. The home flag decides which puck's team is used. That team's form selects one unlock
 * preference from the launcher. Flags appear only when that pack is unlocked and the atlas holds a
 * region named after the team plus "Flag". The bottom two copies are drawn upside down.
 */
package app.game;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.belmerio.aircampeonato.AndroidLauncher;

import java.util.ArrayList;

import static com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ScoreboardPanel extends Table{
	public TextureRegion emptyCircleTexture;
	public TextureRegion whiteCircleTexture;
	public TextureRegion whiteCrossTexture;
	
	public Puck homePuck;
	public Puck awayPuck;
	
	public boolean showPenalties;
	public float offsetX;
	public float offsetY;
	public boolean suddenDeath;
	public String timeText = "";
	public Sprite[] flagSprites;
	
	public ArrayList <Integer> homeResults;
	public ArrayList<Integer> awayResults;
	
	public MainGame game;
	public GlyphLayout textLayout = new GlyphLayout();
	
	public ScoreboardPanel(Puck homePuck, Puck awayPuck, boolean home){
		// Passing null builds the Table without a skin.
		super(null);
		
		game = (MainGame) Gdx.app.getApplicationListener();
		// antialiasing
		game.hudFont.regions.first().texture.setFilter(Linear, Linear);
		
		this.homePuck = homePuck;
		this.awayPuck = awayPuck;
		
		whiteCircleTexture = game.atlas.findRegion("whiteCircle");
		whiteCrossTexture = game.atlas.findRegion("whiteCross");
		emptyCircleTexture = game.atlas.findRegion("emptyCircle");
		homeResults = new ArrayList<Integer>();
		awayResults = new ArrayList<Integer>();
		
		TeamData team;
		if(home)
			team = homePuck.team;
		else
			team = awayPuck.team; 
		
		// Any form other than 0, 20, 40 or 60 matches no case and leaves isAllowed false, so no
		// flags are built.
		boolean isAllowed = false;
		switch(team.form){
			case 0:
				isAllowed = ((AndroidLauncher) game.activity).prefs.getBoolean("isPackLogosSerieAUnlocked", false);
				break;
			case 20:
				isAllowed = ((AndroidLauncher) game.activity).prefs.getBoolean("isPackLogosSerieBUnlocked", false);
				break;
			case 40:
				isAllowed = ((AndroidLauncher) game.activity).prefs.getBoolean("isPackLogosSerieCUnlocked", false);
				break;
			case 60:
				isAllowed = ((AndroidLauncher) game.activity).prefs.getBoolean("isPackLogosSerieDUnlocked", false);
				break;
		}
				
		// Flag Sprites
		String name = team.name + "Flag";
		TextureAtlas.AtlasRegion region = game.atlas.findRegion(name);
		// If either test fails, flagSprites stays null, so anything that reads it must handle
		// null.
		if(region != null && isAllowed){
			// Sprite in Libgdx uses the center of the sprite for his rotation poit
			this.flagSprites = new Sprite[4];
			for(int i = 0; i < flagSprites.length;i++){
				this.flagSprites[i] = new Sprite(region);
			}
			int padding = 30;
			// Top Left
			flagSprites[0].setPosition(padding, 3);
			// Top Right
			flagSprites[1].setPosition(440 - flagSprites[0].getWidth() - padding, 3);
			// Bottom Left - rotate (180) flag 		
			flagSprites[2].setPosition(padding, 740 - flagSprites[2].getHeight()- 3);
			flagSprites[2].setOriginCenter();
			// rotation is written directly, so dirty has to be set by hand for the sprite to
			// rebuild its vertices. setOriginCenter first makes the turn happen about the middle,
			// so the sprite keeps its place.
			flagSprites[2].rotation += 180.0f;
			flagSprites[2].dirty = true;
			// Bottom Right - rotate (180)
				flagSprites[3].setPosition(440 - flagSprites[0].getWidth() - padding, 740 - flagSprites[2].getHeight() - 3);
			flagSprites[3].setOriginCenter();
			flagSprites[3].rotation += 180.0f;
			flagSprites[3].dirty = true;
		}
			
		
	}
	
}
