package app.game;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import c.c.a.q.p.b0;
import c.c.a.q.p.c_2;
import c.c.a.q.p.k;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.belmerio.aircampeonato.AndroidLauncher;

import java.util.ArrayList;

import static c.c.a.q.j.a_2.Linear;

/**
 * Panel showing both teams' results and, when unlocked, their flags at the four corners.
 */
public class TeamSelectPanel extends Table{
	public b0 emptyCircleTexture;
	public b0 whiteCircleTexture;
	public b0 whiteCrossTexture;
	
	public Puck homeTeam;
	public Puck awayTeam;
	
	public boolean selected;
	public float offsetX;
	public float offsetY;
	public boolean hasFlag;
	public String flagName = "";
	public k[] flagSprites;
	
	public ArrayList <Integer> homeResults;
	public ArrayList<Integer> awayResults;
	
	public MainGame game;
	public c_2 stageLayout = new c_2();
	
	public TeamSelectPanel(Puck homeTeam, Puck awayTeam, boolean home){
		super((b0)null);
		
		game = (MainGame) Gdx.app.getApplicationListener();
		// antialiasing
		game.hudFont.b.g().a.i(Linear, Linear);
		
		this.homeTeam = homeTeam;
		this.awayTeam = awayTeam;
		
		whiteCircleTexture = game.atlas.d("whiteCircle");
		whiteCrossTexture = game.atlas.d("whiteCross");
		emptyCircleTexture = game.atlas.d("emptyCircle");
		homeResults = new ArrayList<Integer>();
		awayResults = new ArrayList<Integer>();
		
		TeamData team;
		if(home)
			team = homeTeam.team;
		else
			team = awayTeam.team; 
		
		boolean isAllowed = false;
		// team.form selects which unlock preference applies; other values leave flags hidden.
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
		c.c.a.q.p.m.a_2 region = game.atlas.d(name);
		// Flags are built only if the asset exists and the pack is unlocked, otherwise flagSprites
		// stays null.
		if(region != null && isAllowed){
			// Sprite in Libgdx uses the center of the sprite for his rotation poit
			this.flagSprites = new k[4];
			for(int i = 0; i < flagSprites.length;i++){
				this.flagSprites[i] = new k(region);
			}
			int padding = 30;
			// Top Left
			flagSprites[0].t(padding, 3);
			// Top Right
			flagSprites[1].t(440 - flagSprites[0].j() - padding, 3);
			// Bottom Left - rotate (180) flag 		
			flagSprites[2].t(padding, 740 - flagSprites[2].i()- 3);
			flagSprites[2].r();
			flagSprites[2].p += 180.0f;
			flagSprites[2].s = true;
			// Bottom Right - rotate (180)
				flagSprites[3].t(440 - flagSprites[0].j() - padding, 740 - flagSprites[2].i() - 3);
			flagSprites[3].r();
			flagSprites[3].p += 180.0f;
			flagSprites[3].s = true;
		}
			
		
	}
	
}
