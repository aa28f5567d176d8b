/*
 * Builds the league hub screen: it reads the saved league state, builds the list of competition
 * tables to show, lays out the button bar, coin counter and division banner, and starts a new
 * season when asked. The constructor reads every stored flag under the saved "liga" index, picks
 * the competitions from tableMode and those flags, has each table load its state, then sorts it or
 * applies the player's result. The prev/next listeners change selectedIndex and call
 * refreshDivisionCard to swap the shown table. onItemSelected and saveState share the same fields,
 * and saveState writes them back under that league index.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

import app.game.core.GameActivity;
import app.MainGame;
import app.game.tournament.ChampionshipSeriesScreen;
import app.game.tournament.CopaGroupScreen;
import app.game.tournament.CupScreen;
import app.game.tournament.LibertadoresScreen;
import app.game.tournament.PagedTeamTable;
import app.game.tournament.RecopaPhase;
import app.game.tournament.SudamericanaPhase;
import app.game.tournament.SuperCopaPhase;
import app.game.tournament.WorldCupBracket;
import app.shared.util.text.FixtureKeys;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LeagueMenuScreen extends BaseScreen {
    /**
     * Competition tables in display order; selectedIndex indexes into it, and the new-season code
     * in onItemSelected reads positions 0 to 3 by fixed index.
     */
    public ArrayList<PagedTeamTable> competitions;
    
    /**
     * Loaded from storage and passed to each table's applyPlayerResult when tableMode is 2.
     */
    public boolean matchCompleted;
    
    /**
     * Index into competitions of the table on screen; it starts at 0, so the first competition
     * built is shown first.
     */
    public int selectedIndex;
    
    /**
     * Holds only the selected competition table; refreshDivisionCard empties and refills it.
     */
    public Table detailTable;

    /**
     * Wraps the interstitial call in an action so the menu item handlers can run it with
     * interstitial.run() before changing screens.
     */
    public RunnableAction interstitial = Actions.run(new Runnable() {
        @Override
        public void run() {
            ((AndroidLauncher) game.activity).showInterstitial();
        }
    });

    /**
     * Each play flag is loaded per league index; in tableMode 1 or 2 they choose which single
     * competition is built, the first true one in this order winning.
     */
    public boolean playCopa;

    public boolean playSuperCopa;

    public boolean playLibertadores;

    public boolean playSudamericana;

    public boolean playRecopa;

    public boolean playWorldCup;

    /**
     * Static, so the value is shared by every instance; it is added to the stored coin total when
     * a new season starts.
     */
    public static int coinReward;
    
    /**
     * 0 or 3 builds and sorts every competition; 1 or 2 builds only the active one; 2 also applies
     * the match result; 1 shows the back button.
     */
    public int tableMode;

    public int matchWeek;

    /**
     * Decides whether Série D joins the league-only build in tableMode 1 or 2.
     */
    public int weekNumber;
    
    /**
     * Set true here when Série D is added, and written back by saveState.
     */
    public boolean playLigaD4;

    public LeagueMenuScreen(final MainGame game) {
        super(game);

        TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable(this.game.atlas
                .findRegion("background-menu"));
        rootTable.setBackground(backgroundDrawable);

        GameActivity activity = game.activity;
        AndroidLauncher androidLauncher = (AndroidLauncher) activity;

        // Every later read uses this index, so each saved league keeps its own state; 0 is used
        // when none is stored.
        int leagueIndex = androidLauncher.prefs.getInt(
                "liga", 0);

        nextButtonTouched = FixtureKeys.indexedBoolean(
                "isNextBtnTouched", leagueIndex, androidLauncher, false);

        tableMode = FixtureKeys.indexedInt("modeTable", leagueIndex, androidLauncher);

        matchCompleted = FixtureKeys.indexedBoolean("isMatchCompleted",
                leagueIndex, androidLauncher, false);

        weekNumber = FixtureKeys.indexedInt("week", leagueIndex, androidLauncher);

        matchWeek = FixtureKeys.indexedInt("matchWeek", leagueIndex, androidLauncher);

        playCopa = FixtureKeys.indexedBoolean("playCopa", leagueIndex,
                androidLauncher, false);

        playSuperCopa = FixtureKeys.indexedBoolean("playSuperCopa", leagueIndex,
                androidLauncher, false);

        playLibertadores = FixtureKeys.indexedBoolean("playLibertadores",
                leagueIndex, androidLauncher, false);

        playSudamericana = FixtureKeys.indexedBoolean("playSudamericana",
                leagueIndex, androidLauncher, false);

        playRecopa = FixtureKeys.indexedBoolean("playRecopa", leagueIndex, androidLauncher,
                false);

        playWorldCup = FixtureKeys.indexedBoolean("playWorldCup", leagueIndex, androidLauncher,
                false);

        playLigaD4 = FixtureKeys.indexedBoolean("playLigaD4", leagueIndex, androidLauncher,
                false);

        competitions = new ArrayList<PagedTeamTable>();

        // Modes 0 and 3 add all ten competitions in a fixed order, the three series then Série D
        // at positions 0 to 3, which onItemSelected depends on.
        if (tableMode == 0 || tableMode == 3) {
            competitions.add(new ChampionshipSeriesScreen("superLiga",
                    "BRASILEIRÃO SÉRIE A"));
            competitions.add(new ChampionshipSeriesScreen("superLiga",
                    "BRASILEIRÃO SÉRIE B"));
            competitions.add(new ChampionshipSeriesScreen("superLiga",
                    "BRASILEIRÃO SÉRIE C"));
            competitions.add(
                    new CopaGroupScreen("superLiga", "BRASILEIRÃO SÉRIE D"));
            competitions.add(new CupScreen("copaDoBrasil", "COPA DO BRASIL"));
            competitions
                    .add(new SuperCopaPhase("superCopa", "SUPERCOPA BRASIL"));
            competitions.add(
                    new LibertadoresScreen("libertadores", "COPA LIBERTADORES"));
            competitions.add(
                    new SudamericanaPhase("sudamericana", "COPA SUDAMERICANA"));
            competitions.add(new RecopaPhase("recopa", "LA RECOPA"));
            competitions.add(new WorldCupBracket("worldCup", "COPA DO MUNDO"));
        } else if (tableMode == 1 || tableMode == 2) {
            if (playCopa) {
                competitions.add(new CupScreen("copaDoBrasil", "COPA DO BRASIL"));
            } else if (playSuperCopa) {
                competitions
                        .add(new SuperCopaPhase("superCopa", "SUPERCOPA BRASIL"));
            } else if (playLibertadores) {
                competitions.add(
                        new LibertadoresScreen("libertadores", "COPA LIBERTADORES"));

                // Sudamericana is the only cup added next to another, and only when Libertadores
                // also has the turn.
                if(playSudamericana)
                competitions.add(
                        new SudamericanaPhase("sudamericana", "COPA SUDAMERICANA"));
            } else if (playSudamericana) {
                competitions.add(
                        new SudamericanaPhase("sudamericana", "COPA SUDAMERICANA"));
            } else if (playRecopa) {
                competitions.add(new RecopaPhase("recopa", "LA RECOPA"));
            } else if (playWorldCup) {
                competitions.add(new WorldCupBracket("worldCup", "COPA DO MUNDO"));
            } else {
                competitions.add(new ChampionshipSeriesScreen("superLiga",
                        "BRASILEIRÃO SÉRIE A"));
                competitions.add(new ChampionshipSeriesScreen("superLiga",
                        "BRASILEIRÃO SÉRIE B"));
                competitions.add(new ChampionshipSeriesScreen("superLiga",
                        "BRASILEIRÃO SÉRIE C"));
                
                // Série D joins on odd weeks and from week 36 on; for example week 5 adds it, week
                // 4 does not, week 36 does.
                if(weekNumber%2 != 0 || weekNumber >= 36) {
                    playLigaD4 = true;
                    competitions.add(
                            new CopaGroupScreen("superLiga", "BRASILEIRÃO SÉRIE D"));
                }
            }
        }

        // Every table loads its saved state before it is sorted, scored or shown, so those steps
        // see stored data.
        for (PagedTeamTable table : competitions) {
            table.loadState(activity, leagueIndex);
        }

        // Any mode other than 0, 2 or 3 skips both steps and shows the tables as loaded.
        if (tableMode == 2) {
            for (PagedTeamTable table : competitions) {
                table.applyPlayerResult(matchCompleted);
            }
        } else if (tableMode == 0 || tableMode == 3) {
            for (PagedTeamTable table : competitions) {
                table.sortTables();
            }
        }

        Table buttonTable = new Table(null);
        TextureRegionDrawable buttonTableDrawable = new TextureRegionDrawable(
                this.game.atlas.findRegion("tableButtons"));
        buttonTable.setBackground(buttonTableDrawable);
        // The negative left pad pulls the button bar 16 units toward the left edge.
        Cell buttonTableCell = rootTable.add(buttonTable);
        buttonTableCell.left();
        buttonTableCell.padLeft(-16f);
        buttonTableCell.padRight(23f);
        buttonTableCell.width(315f);
        ImageButton.ImageButtonStyle quitStyle = new ImageButton.ImageButtonStyle();
        TextureRegionDrawable quitDrawableUp = new TextureRegionDrawable(
                this.game.atlas.findRegion("homeBtn1"));
        quitStyle.up = quitDrawableUp;
        TextureRegionDrawable quitDrawableDown = new TextureRegionDrawable(
                this.game.atlas.findRegion("homeBtn2"));
        quitStyle.down = quitDrawableDown;

        Actor quitLeagueButton = new ImageButton(quitStyle);

        Cell quitLeagueCell = buttonTable.add(quitLeagueButton);
        quitLeagueCell.padRight(5f);
        quitLeagueCell.padLeft(15f);

        ImageButton.ImageButtonStyle optionsStyle = new ImageButton.ImageButtonStyle();
        TextureRegionDrawable optionsDrawable1 = new TextureRegionDrawable(
                this.game.atlas.findRegion("configCupBtn1"));
        optionsStyle.up = optionsDrawable1;
        TextureRegionDrawable optionsDrawable2 = new TextureRegionDrawable(
                this.game.atlas.findRegion("configCupBtn2"));
        optionsStyle.down = optionsDrawable2;
        Actor optionsButton = new ImageButton(optionsStyle);
        buttonTable.add(optionsButton).padRight(5f);

        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        final TextureRegionDrawable backUpDrawable = new TextureRegionDrawable(
                this.game.atlas.findRegion("backBtn1"));
        backStyle.up = backUpDrawable;
        TextureRegionDrawable backDownDrawable = new TextureRegionDrawable(
                this.game.atlas.findRegion("backBtn2"));
        backStyle.down = backDownDrawable;
        Actor backButton = new ImageButton(backStyle);

        buttonTable.add(backButton).padRight(5f);
        // Hidden by default and shown only in tableMode 1.
        backButton.visible = false;

        if (tableMode == 1) {
            backButton.visible = true;
        }

        ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
        TextureRegionDrawable nextDrawableUp = new TextureRegionDrawable(
                this.game.atlas.findRegion("nextBtn1"));
        nextStyle.up = nextDrawableUp;
        TextureRegionDrawable nextDrawableDown = new TextureRegionDrawable(
                this.game.atlas.findRegion("nextBtn2"));
        nextStyle.down = nextDrawableDown;

        Actor playRoundButton = new ImageButton(nextStyle);
        buttonTable.add(playRoundButton);

        // Each listener gets this screen so it can read and change the shared fields.
        quitLeagueButton.addListener(new QuitLeagueListener(this));

        optionsButton.addListener(new LeagueOptionsListener(this));

        backButton.addListener(new MatchWeekBackListener(this));

        playRoundButton.addListener(new PlayRoundListener(this));

        Table coinsTable = new Table(null);
        TextureRegionDrawable coinsDrawable = new TextureRegionDrawable(
                game.atlas.findRegion("tableCoin"));
        coinsTable.setBackground(coinsDrawable);

        // Reads the stored coin total, 0 if none is stored.
        String coinsCount = String
                .valueOf(((AndroidLauncher)this.game.activity).prefs
                        .getInt("numberOfCoins", 0));

        // Leading zeros so the coin count shows six digits
        String zeros = "";
        // Pads to six characters: 1234 becomes "001234"; a count already six or more digits long
        // gets no zeros.
        for (int i = coinsCount.length(); i < 6; i++) {
            zeros = zeros + "0";
        }

        coinsLabel = new Label(zeros + coinsCount,
                new Label.LabelStyle(game.coinFont,
                        new Color(0.9490196f, 0.79607844f, 0.20784314f, 1)));
        coinsLabel.setFontScale(0.9f);
        coinsTable.addActor(coinsLabel);
        coinsLabel.y(41, 6);

        Cell coinCell = rootTable.add(coinsTable);
        coinCell.expandX();
        coinCell.right();
        coinCell.width(116f);
        rootTable.row();

        Table divisionBannerTable = new Table(null);
        final TextureRegionDrawable divisionBannerDrawable = new TextureRegionDrawable(
                this.game.atlas.findRegion("bannerDivision"));
        divisionBannerTable.setBackground(divisionBannerDrawable);
        ImageButton.ImageButtonStyle backDivisionStyle = new ImageButton.ImageButtonStyle();
        final TextureRegionDrawable backDivisionDrawable1 = new TextureRegionDrawable(
                this.game.atlas.findRegion("backDivision"));

        backDivisionStyle.up = backDivisionDrawable1;
        final TextureRegionDrawable backDivisionDrawable2 = new TextureRegionDrawable(
                this.game.atlas.findRegion("backDivision"));

        backDivisionStyle.down = backDivisionDrawable2;
        final Actor previousDivisionButton = new ImageButton(
                backDivisionStyle);

        divisionBannerTable.add(previousDivisionButton);

        Table infoTable = new Table(null);

        // The icon region name is the selected competition's title plus "Icon", so every title
        // needs a matching atlas region.
        final Image divisionIconImage = new Image(game.atlas
                .findRegion(competitions.get(selectedIndex).title + "Icon"));

        infoTable.add(divisionIconImage).padRight(10f);

        Label divisionLabel = new Label(
                competitions.get(selectedIndex).subtitle,
                new Label.LabelStyle(game.nameFont,
                        new Color(0.9490196f, 0.79607844f, 0.20784314f, 1)));

        infoTable.add(divisionLabel);

        Cell infoCell = divisionBannerTable.add(infoTable);

        // The info cell takes what is left of 440 after three times the arrow width; with a
        // 40-unit arrow it is 320 wide.
        infoCell.width(440f - previousDivisionButton.width * 3f);

        ImageButton.ImageButtonStyle nextDivisionStyle = new ImageButton.ImageButtonStyle();
        TextureRegionDrawable nextDivisionDrawable1 = new TextureRegionDrawable(
                this.game.atlas.findRegion("arrowDivision"));
        nextDivisionStyle.up = nextDivisionDrawable1;
        TextureRegionDrawable nextDivisionDrawable2 = new TextureRegionDrawable(
                this.game.atlas.findRegion("arrowDivision"));
        nextDivisionStyle.down = nextDivisionDrawable2;
        final Actor nextDivisionButton = new ImageButton(
                nextDivisionStyle);
        divisionBannerTable.add(nextDivisionButton);

        Cell divisionBannerCell = rootTable.add(divisionBannerTable);
        divisionBannerCell.colspan(2);
        divisionBannerCell.padTop(5f);
        // Both listeners receive the icon and label so refreshDivisionCard can update them when
        // the selection changes.
        previousDivisionButton.addListener(new CompetitionPrevListener(this, divisionIconImage,
                divisionLabel));
        nextDivisionButton.addListener(new CompetitionNextListener(this, divisionIconImage,
                divisionLabel));

        // With only one competition there is nothing to page through, so both arrows are hidden.
        if (competitions.size() == 1) {
            nextDivisionButton.visible = false;
            previousDivisionButton.visible = false;
        }

        rootTable.row();

        // The selected table builds its page for the current mode before it is added to
        // detailTable.
        competitions.get(selectedIndex).showPage(tableMode);

        detailTable = new Table(null);
        detailTable.add(competitions.get(selectedIndex));
        Cell detailCell = rootTable.add(detailTable);
        detailCell.colspan(3);
    }
    
    /**
     * Redraws the banner and the detail area for the competition at menuScreen.selectedIndex, so
     * the caller must set that index first. The icon and label are updated, then detailTable is
     * emptied and the table's own children cleared before showPage rebuilds them, so a table shown
     * again does not stack a second copy of its rows.
     */
    public static void refreshDivisionCard(LeagueMenuScreen menuScreen,
            Image divisionIconImage, Label divisionLabel) {
        
        divisionIconImage.setDrawable(new TextureRegionDrawable(
                menuScreen.game.atlas.findRegion(
                        menuScreen.competitions.get(menuScreen.selectedIndex).title + "Icon")));
        
        divisionLabel.setText(menuScreen.competitions.get(menuScreen.selectedIndex).subtitle);

        menuScreen.detailTable.clearChildren();

        menuScreen.competitions.get(menuScreen.selectedIndex).clearChildren();

        menuScreen.competitions.get(menuScreen.selectedIndex).showPage(menuScreen.tableMode);

        menuScreen.detailTable.add(menuScreen.competitions.get(menuScreen.selectedIndex));
    }

    /**
     * Item 0 returns to the main menu; item 2 starts a new season; other values do nothing.
     */
    @Override
    public void onItemSelected(int item) {
        if (item == 0) {
            interstitial.run();

            game.setScreen(new FadeTransition(this, new MainMenuScreen(game)));
        } else if (item == 2) {
            interstitial.run();

            AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;

            int numberOfCoins = androidLauncher.prefs.getInt("numberOfCoins", 0) + 
                        coinReward;

            androidLauncher.prefsEditor.putInt("numberOfCoins", numberOfCoins);
            androidLauncher.prefsEditor.commit();

            // The hand-offs below cast positions 0 to 3 to the series and Série D types, so they
            // rely on the full list built in modes 0 and 3. Each takes teams from one division's
            // getTopFourTeams, getLowerFourTeams or groups[0] and gives them to another before the
            // tables restart.
            tableMode = 0;

            ((ChampionshipSeriesScreen) competitions.get(0)).previousTeams = 
                    ((ChampionshipSeriesScreen) competitions.get(1)).getTopFourTeams();

            ((ChampionshipSeriesScreen) competitions.get(1)).previousTeams = 
                    ((ChampionshipSeriesScreen) competitions.get(0)).getTopFourTeams();

            ((ChampionshipSeriesScreen) competitions.get(1)).bottomFourTeams = 
                    ((ChampionshipSeriesScreen) competitions.get(2)).getTopFourTeams();

            ((ChampionshipSeriesScreen) competitions.get(2)).previousTeams = 
                    ((ChampionshipSeriesScreen) competitions.get(1)).getLowerFourTeams();

            ((ChampionshipSeriesScreen) competitions.get(2)).bottomFourTeams = 
            ((CopaGroupScreen) competitions.get(3)).outgoingTeams = 
                            ((CopaGroupScreen) competitions.get(3)).groups[0];

            ((CopaGroupScreen) competitions.get(3)).incomingTeams = 
                    ((ChampionshipSeriesScreen) competitions.get(2)).getLowerFourTeams();

            // startCompetition runs after every hand-off is set, so each table begins the season
            // with the teams passed to it.
            for (PagedTeamTable table : competitions) {
                table.startCompetition();
            }

            // The week counters and the World Cup flag reset so the saved state matches the new
            // season.
            weekNumber = 0;
            matchWeek = 0;
            playWorldCup = false;

            saveState(game.activity);

            // A new LeagueMenuScreen is built so the constructor reloads the state that saveState
            // just wrote.
            game.setScreen(new FadeTransition(this, new LeagueMenuScreen(game)));
        }
    }

    /**
     * Stores every table and the screen's mode, week counters and flags under the current "liga"
     * index, the same index the constructor reads from.
     */
    public final void saveState(GameActivity activity) {
        int leagueIndex = ((AndroidLauncher) activity).prefs.getInt("liga", 0);

        for (PagedTeamTable table : competitions) {
            table.saveState(activity, leagueIndex);
        }

        String modeTableKey = FixtureKeys.indexedKey("modeTable", leagueIndex);

        AndroidLauncher androidLauncher = (AndroidLauncher) activity;
        // Each nested call's return value is the key argument of the enclosing call, so they run
        // from the innermost one, which gets tableMode and modeTableKey, outward, and the
        // outermost result is the key saveBoolean uses for playCopa.
        androidLauncher.saveBoolean(FixtureKeys.putIntAndNextKey(androidLauncher, FixtureKeys.putIntAndNextKey(androidLauncher, FixtureKeys.putIntAndNextKey(androidLauncher, modeTableKey, tableMode, "week", leagueIndex), weekNumber, "matchWeek", leagueIndex), matchWeek, "playCopa", leagueIndex), playCopa);

        // The remaining flags are stored under the flag name with the league index appended.
        androidLauncher.saveBoolean("playLibertadores" + leagueIndex, playLibertadores);

        androidLauncher.saveBoolean("playSudamericana" + leagueIndex, playSudamericana);

        androidLauncher.saveBoolean("playWorldCup" + leagueIndex, playWorldCup);

        androidLauncher.saveBoolean("playRecopa" + leagueIndex, playRecopa);

        androidLauncher.saveBoolean("playSuperCopa" + leagueIndex, playSuperCopa);

        androidLauncher.saveBoolean("playLigaD4" + leagueIndex, playLigaD4);
        
        androidLauncher.saveBoolean("isNextBtnTouched" + leagueIndex, nextButtonTouched);
    }
}
