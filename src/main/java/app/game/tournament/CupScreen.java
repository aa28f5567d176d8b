/*
 * Runs a two-legged knockout cup on top of the paged table. prepareRound pairs teams by index for
 * each leg, and finishRound halves the field after every second leg using winnerByTiebreak.
 * saveState and loadState persist teams, round and the pending match under keys built from the
 * liga number. showPage draws either the current phase's table or, once the rounds run out, the
 * champion banner.
 */
package app.game.tournament;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.TeamData;
import app.league.LeagueMenuScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.Gdx;
import app.shared.util.text.FixtureKeys;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CupScreen extends PagedTeamTable {

	/**
	 * There are twenty names, one per leg: round r shows phaseNames[r], and round 19 is the second
	 * leg of the final.
	 */
	public String [] phaseNames = {"PRIMEIRA FASE - IDA","PRIMEIRA FASE - VOLTA","SEGUNDA FASE - IDA","SEGUNDA FASE - VOLTA","TERCEIRA FASE - IDA","TERCEIRA FASE - VOLTA","QUARTO FASE - IDA","QUARTO FASE - VOLTA","QUINTO FASE - IDA","QUINTO FASE - VOLTA","SEXTA FASE - IDA","SEXTA FASE - VOLTA","OITAVOS-FINAL - IDA","OITAVOS-FINAL - VOLTA","QUARTOS-FINAL - IDA","QUARTOS-FINAL - VOLTA","SEMIFINAIS - IDA","SEMIFINAIS - VOLTA","FINAL - IDA","FINAL - VOLTA"};
	
	public TeamData[] teams;
	
	public TeamData[] allTeams;
	
	/**
	 * Counts legs, not ties: even rounds are first legs and odd rounds are second legs.
	 */
	public int round;
	public CupScreen(String title, String subtitle) {
		super(title, subtitle);
	}
	
	@Override
	public void prepareRound(int numTeams) {
		
		// Team i meets team n-1-i. With 8 teams in an even round, firstIndexes is 7,6,5,4 and
		// secondIndexes is 0,1,2,3; odd rounds swap the two arrays. With an odd count the last
		// team gets no pairing.
		int numMatches = numTeams/2;
		
		firstIndexes = new int[numMatches];
		secondIndexes = new int[numMatches];
		
		if(round%2==0)
		{
			for(int i=0;i<firstIndexes.length;i++)
			{
				firstIndexes[i] = firstIndexes.length*2-1-i;
				secondIndexes[i] = i;
			}
			twoLegged = false;
		}
		else
		{
			for(int i=0;i<firstIndexes.length;i++)
			{
				secondIndexes[i] = firstIndexes.length*2-1-i;
				firstIndexes[i] = i;
			}
			twoLegged = true;
		}
	}
	
	@Override
	public void loadState(GameActivity activity, int liga) {
		teams = ((AndroidLauncher)activity).loadObjectArray(FixtureKeys.indexedKey("teamsCopa", liga));
		allTeams = ((AndroidLauncher)activity).loadObjectArray("allTeamsCopa"+liga);
		twoLegged = FixtureKeys.indexedBoolean("isAwayBrazilCup", liga, (AndroidLauncher)activity, false);
		round = FixtureKeys.indexedInt("roundCopa", liga, (AndroidLauncher)activity);
		currentTeam = ((AndroidLauncher)activity).loadObject("teamSelected"+liga);
		otherTeam = ((AndroidLauncher)activity).loadObject("team_2"+liga);
	}
	
	@Override
	public boolean playRound() {
		otherTeam = null;
		// advanceRound runs on the surviving teams, and its result is returned unchanged.
		return advanceRound(teams,true, false);
	}
	
	@Override
	public void startCompetition() {
		round = 0;
		
		MainGame game = (MainGame)Gdx.app.getApplicationListener();
		
		int liga =  ((AndroidLauncher)game.activity).prefs.getInt("liga",0);
		
		allTeams = ((AndroidLauncher)game.activity).loadObjectArray(FixtureKeys.indexedKey("allTeamsCopa", liga));
		
		// The first phase uses allTeams[60] through allTeams[123], so allTeams needs at least 124
		// entries.
		teams = new TeamData[64];
		
		for(int i=0;i<teams.length;i++)
		{
			teams[i] = allTeams[60+i];
		}
	}
	
	@Override
	public void saveState(GameActivity activity, int liga) {
		if(teams!=null)
			((AndroidLauncher)activity).saveObjectArray(FixtureKeys.indexedKey("teamsCopa", liga), teams);
		
		((AndroidLauncher)activity).saveBoolean(FixtureKeys.indexedKey("isAwayBrazilCup", liga), twoLegged);
		((AndroidLauncher)activity).saveInt("roundCopa"+liga, round);
		// Match teams are saved only while a match is pending; playRound clears otherTeam.
		if(otherTeam!=null)
		{
			((AndroidLauncher)activity).saveObject(FixtureKeys.indexedKey("teamSelected",liga),currentTeam);
			((AndroidLauncher)activity).saveObject("team_2"+liga,otherTeam);
		}
	}
	
	@Override
	public void finishRound() {
		// Ties are settled only after the second leg. The field shrinks from 64 to 32, 16, 8 and
		// then 4 at round 7.
		if(round%2!=0)
		{
			TeamData[] newTeams = new TeamData[teams.length/2];
			for(int i=0;i<newTeams.length;i++)
			{
				newTeams[i]  =winnerByTiebreak(teams[firstIndexes[i]],teams[secondIndexes[i]]);
			}
			
			if(round == 7)
			{
				// first 60 slots come from the full list, the last 4 are this round's winners
				teams = new TeamData[64];
				// The four winners get fresh TeamData objects with index 60 to 63, so their
				// counters restart at zero.
				for(int i=0;i<teams.length;i++)
				{
					if(i<60)
						teams[i] = allTeams[i];
					else
						teams[i] = new TeamData(newTeams[i-60].name, newTeams[i-60].shortName,i,newTeams[i-60].strength);
				}
			}
			else
			{
				teams = newTeams;
			}
		}
		
		// After the rebuild the field halves again at rounds 9 through 19, leaving one team at
		// round 19, so teams[0] is the champion.
		if(round==phaseNames.length-1)//winner
		{
			MainGame game = (MainGame)Gdx.app.getApplicationListener();
			int liga = ((AndroidLauncher)game.activity).prefs.getInt("liga",0);
			((AndroidLauncher)game.activity).saveObject(FixtureKeys.indexedKey("copaWinner", liga), teams[0]);
		}
		
		// round is incremented last so the checks above see the leg that just finished.
		round++;
	}
	
	@Override
	public void applyPlayerResult(boolean matchCompleted) {
		updateStandings(teams,true,matchCompleted);
	}
	
	@Override
	public void awardCoins() {
		// Teams are compared by name, so the reward of 30 coins is earned only once teams[0] holds
		// the champion after the final.
		if(currentTeam.name.equals(teams[0].name))
			LeagueMenuScreen.coinReward += 30;
	}
	
	@Override
	public void showPage(int page) {
		// Page 3, or any round past the last phase name, shows the champion instead of a table,
		// and both paging buttons are hidden.
		if(page==3 || round>=phaseNames.length)
		{
			buildBanner("VENCEDOR",page);
			row();
			nextButton.visible = false;
			prevButton.visible = false;
			
			MainGame game = (MainGame)Gdx.app.getApplicationListener();
			
			Table table = new Table(null);
			table.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableTrophy")));
			//flag
			table.add(new Image(FixtureKeys.regionByName(new StringBuilder(),teams[0].name,"Flag",game.atlas)));
			//team name
			Label label = new Label(teams[0].shortName, new Label.LabelStyle(game.font, new Color(0.9490196f,0.79607844f,0.20784314f,1f)));
			label.setAlignment(1);
			Cell cell = table.add(label);
			cell.width(180f);
			cell.padRight(20f);
			cell.padLeft(20f);
			//flag
			table.add(new Image(FixtureKeys.regionByName(new StringBuilder(),teams[0].name,"Flag",game.atlas)));
			
			//add the table
			cell = add(table);
			cell.colspan(2);
			cell.padTop(-5);
			cell.padTop(140f);
			
			row();
			
			cell = add(new Image(game.atlas.findRegion("copaDoBrasilTrophy")));
			cell.padTop(-215f);
			cell.colspan(2);
			
			return;
		}
		else
			buildBanner(phaseNames[round],page);
		
		row();
		
		// Pages 0 and 1 pass false as the third argument and other pages pass true; every page
		// passes the full team count and 4.
		if(page==1 || page==0)
		{
			buildScoreTable(teams, teams.length,false, 4);
		}
		else
		{
			buildScoreTable(teams,teams.length,true, 4);
		}
	}
	
	/**
	 * No sorting happens, so teams keeps the order that prepareRound pairs by index.
	 */
	@Override
	public void sortTables() {}
}
