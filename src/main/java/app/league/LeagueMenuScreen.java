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

/**
 * League hub screen: loads the saved season state for the current league, builds the competition
 * tables to display, and saves or starts a new season.
 */
public class LeagueMenuScreen extends BaseScreen {
    public ArrayList<PagedTeamTable> competitions;
    
    public boolean matchCompleted;
    
    public int selectedIndex;
    
    public c.c.a.v.a.k.j detailTable;

    public c.c.a.v.a.j.d_2 interstitial = a.a.a.a.a_2.p(new Runnable() {
        @Override
        public void run() {
            ((AndroidLauncher) game.activity).showInterstitial();
        }
    });

    public boolean playCopa;

    public boolean playSuperCopa;

    public boolean playLibertadores;

    public boolean playSudamericana;

    public boolean playRecopa;

    public boolean playWorldCup;

    public static int coinReward;
    
    public int tableMode;

    public int matchWeek;

    public int weekNumber;
    
    public boolean playLigaD4;

    public LeagueMenuScreen(final MainGame game) {
        super(game);

        c.c.a.v.a.l.m backgroundDrawable = new c.c.a.v.a.l.m(this.game.atlas
                .d("background-menu"));
        rootTable.t0(backgroundDrawable);

        GameActivity activity = game.activity;
        AndroidLauncher androidLauncher = (AndroidLauncher) activity;

        // Every per-league key below gets this league index appended, so each league keeps its own
        // saved state.
        int leagueType = androidLauncher.prefs.getInt(
                "liga", 0);

        active = FixtureKeys.indexedBoolean(
                "isNextBtnTouched", leagueType, androidLauncher, false);

        tableMode = FixtureKeys.indexedInt("modeTable", leagueType, androidLauncher);

        matchCompleted = FixtureKeys.indexedBoolean("isMatchCompleted",
                leagueType, androidLauncher, false);

        weekNumber = FixtureKeys.indexedInt("week", leagueType, androidLauncher);

        matchWeek = FixtureKeys.indexedInt("matchWeek", leagueType, androidLauncher);

        playCopa = FixtureKeys.indexedBoolean("playCopa", leagueType,
                androidLauncher, false);

        playSuperCopa = FixtureKeys.indexedBoolean("playSuperCopa", leagueType,
                androidLauncher, false);

        playLibertadores = FixtureKeys.indexedBoolean("playLibertadores",
                leagueType, androidLauncher, false);

        playSudamericana = FixtureKeys.indexedBoolean("playSudamericana",
                leagueType, androidLauncher, false);

        playRecopa = FixtureKeys.indexedBoolean("playRecopa", leagueType, androidLauncher,
                false);

        playWorldCup = FixtureKeys.indexedBoolean("playWorldCup", leagueType, androidLauncher,
                false);

        playLigaD4 = FixtureKeys.indexedBoolean("playLigaD4", leagueType, androidLauncher,
                false);

        competitions = new ArrayList<PagedTeamTable>();

        // Modes 0 and 3 list all ten competitions in a fixed order; the new-season code in
        // onItemSelected relies on indices 0 to 3 being Série A, B, C and D.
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
                
                // Série D shows on odd weeks and from week 36 on, and displaying it also marks
                // playLigaD4 so saveState stores it.
                if(weekNumber%2 != 0 || weekNumber >= 36) {
                    playLigaD4 = true;
                    competitions.add(
                            new CopaGroupScreen("superLiga", "BRASILEIRÃO SÉRIE D"));
                }
            }
        }

        for (PagedTeamTable table : competitions) {
            table.showMatchResult(activity, leagueType);
        }

        // Mode 2 allows interaction only after the match is done; modes 0 and 3 hide every table;
        // mode 1 changes nothing.
        if (tableMode == 2) {
            for (PagedTeamTable table : competitions) {
                table.setInteractive(matchCompleted);
            }
        } else if (tableMode == 0 || tableMode == 3) {
            for (PagedTeamTable table : competitions) {
                table.onHide();
            }
        }

        c.c.a.v.a.k.j resetMenuTable = new c.c.a.v.a.k.j(null);
        c.c.a.v.a.l.m resetMenuTableDrawable = new c.c.a.v.a.l.m(
                this.game.atlas.d("tableButtons"));
        resetMenuTable.t0(resetMenuTableDrawable);
        c.c.a.v.a.k.b_2 resetCell = rootTable.a0(resetMenuTable);
        resetCell.e();
        resetCell.h(-16f);
        resetCell.i(23f);
        resetCell.o(315f);
        ImageButton.ImageButtonStyle quitStyle = new ImageButton.ImageButtonStyle();
        c.c.a.v.a.l.m quitDrawableUp = new c.c.a.v.a.l.m(
                this.game.atlas.d("homeBtn1"));
        quitStyle.up = quitDrawableUp;
        c.c.a.v.a.l.m quitDrawableDown = new c.c.a.v.a.l.m(
                this.game.atlas.d("homeBtn2"));
        quitStyle.down = quitDrawableDown;

        c.c.a.v.a.b_2 quitLeagueButton = new ImageButton(quitStyle);

        c.c.a.v.a.k.b_2 quitLeagueCell = resetMenuTable.a0(quitLeagueButton);
        quitLeagueCell.i(5f);
        quitLeagueCell.h(15f);

        ImageButton.ImageButtonStyle newSeasonStyle = new ImageButton.ImageButtonStyle();
        c.c.a.v.a.l.m newSeasonDrawable1 = new c.c.a.v.a.l.m(
                this.game.atlas.d("configCupBtn1"));
        newSeasonStyle.up = newSeasonDrawable1;
        c.c.a.v.a.l.m newSeasonDrawable2 = new c.c.a.v.a.l.m(
                this.game.atlas.d("configCupBtn2"));
        newSeasonStyle.down = newSeasonDrawable2;
        c.c.a.v.a.b_2 newSeasonButton = new ImageButton(newSeasonStyle);
        resetMenuTable.a0(newSeasonButton).i(5f);

        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        final c.c.a.v.a.l.m backUpDrawable = new c.c.a.v.a.l.m(
                this.game.atlas.d("backBtn1"));
        backStyle.up = backUpDrawable;
        c.c.a.v.a.l.m backDownDrawable = new c.c.a.v.a.l.m(
                this.game.atlas.d("backBtn2"));
        backStyle.down = backDownDrawable;
        c.c.a.v.a.b_2 backButton = new ImageButton(backStyle);

        resetMenuTable.a0(backButton).i(5f);
        backButton.g_2 = false;

        // The back button is made visible only in mode 1.
        if (tableMode == 1) {
            backButton.g_2 = true;
        }

        ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
        c.c.a.v.a.l.m nextDrawableUp = new c.c.a.v.a.l.m(
                this.game.atlas.d("nextBtn1"));
        nextStyle.up = nextDrawableUp;
        c.c.a.v.a.l.m nextDrawableDown = new c.c.a.v.a.l.m(
                this.game.atlas.d("nextBtn2"));
        nextStyle.down = nextDrawableDown;

        c.c.a.v.a.b_2 playRoundButton = new ImageButton(nextStyle);
        resetMenuTable.a0(playRoundButton);

        quitLeagueButton.m(new QuitLeagueListener(this));

        newSeasonButton.m(new NextSeasonListener(this));

        backButton.m(new SeasonBackListener(this));

        playRoundButton.m(new PlayRoundListener(this));

        c.c.a.v.a.k.j coinsTable = new c.c.a.v.a.k.j(null);
        c.c.a.v.a.l.m coinsDrawable = new c.c.a.v.a.l.m(
                game.atlas.d("tableCoin"));
        coinsTable.t0(coinsDrawable);

        String coinsCount = String
                .valueOf(((AndroidLauncher)this.game.activity).prefs
                        .getInt("numberOfCoins", 0));

        // Leading zeros so the coin count shows six digits
        String zeros = "";
        // Pads to six characters, for example 42 becomes "000042"; counts of six digits or more
        // get no padding.
        for (int i = coinsCount.length(); i < 6; i++) {
            zeros = zeros + "0";
        }

        coinsLabel = new Label(zeros + coinsCount,
                new Label.LabelStyle(game.coinFont,
                        new Color(0.9490196f, 0.79607844f, 0.20784314f, 1)));
        coinsLabel.P(0.9f);
        coinsTable.L(coinsLabel);
        coinsLabel.y(41, 6);

        c.c.a.v.a.k.b_2 coinCell = rootTable.a0(coinsTable);
        coinCell.n();
        coinCell.k();
        coinCell.o(116f);
        rootTable.s0();

        c.c.a.v.a.k.j designalTable = new c.c.a.v.a.k.j(null);
        final c.c.a.v.a.l.m designalTableDrawable = new c.c.a.v.a.l.m(
                this.game.atlas.d("bannerDivision"));
        designalTable.t0(designalTableDrawable);
        ImageButton.ImageButtonStyle backDivisionStyle = new ImageButton.ImageButtonStyle();
        final c.c.a.v.a.l.m backDivisionDrawable1 = new c.c.a.v.a.l.m(
                this.game.atlas.d("backDivision"));

        backDivisionStyle.up = backDivisionDrawable1;
        final c.c.a.v.a.l.m backDivisionDrawable2 = new c.c.a.v.a.l.m(
                this.game.atlas.d("backDivision"));

        backDivisionStyle.down = backDivisionDrawable2;
        final c.c.a.v.a.b_2 previousDivisionButton = new ImageButton(
                backDivisionStyle);

        designalTable.a0(previousDivisionButton);

        c.c.a.v.a.k.j infoTable = new c.c.a.v.a.k.j(null);

        // selectedIndex starts at 0, so the list must not be empty; every branch above adds at
        // least one table.
        final c.c.a.v.a.k.f divisionIconImage = new c.c.a.v.a.k.f(game.atlas
                .d(competitions.get(selectedIndex).title + "Icon"));

        infoTable.a0(divisionIconImage).i(10f);

        Label divisionLabel = new Label(
                competitions.get(selectedIndex).subtitle,
                new Label.LabelStyle(game.nameFont,
                        new Color(0.9490196f, 0.79607844f, 0.20784314f, 1)));

        infoTable.a0(divisionLabel);

        c.c.a.v.a.k.b_2 infoCell = designalTable.a0(infoTable);

        // The centre cell narrows as the arrow buttons widen, keeping the banner row close to a
        // fixed width.
        infoCell.o(440f - previousDivisionButton.k_2 * 3f);

        ImageButton.ImageButtonStyle nextDivisionStyle = new ImageButton.ImageButtonStyle();
        c.c.a.v.a.l.m nextDivisionDrawable1 = new c.c.a.v.a.l.m(
                this.game.atlas.d("arrowDivision"));
        nextDivisionStyle.up = nextDivisionDrawable1;
        c.c.a.v.a.l.m nextDivisionDrawable2 = new c.c.a.v.a.l.m(
                this.game.atlas.d("arrowDivision"));
        nextDivisionStyle.down = nextDivisionDrawable2;
        final c.c.a.v.a.b_2 nextDivisionButton = new ImageButton(
                nextDivisionStyle);
        designalTable.a0(nextDivisionButton);

        c.c.a.v.a.k.b_2 designalCell = rootTable.a0(designalTable);
        designalCell.b(2);
        designalCell.j(5f);
        previousDivisionButton.m(new PreviousTeamListener(this, divisionIconImage,
                divisionLabel));
        nextDivisionButton.m(new NextTeamListener(this, divisionIconImage,
                divisionLabel));

        // With one competition there is nothing to page through, so both arrows are hidden.
        if (competitions.size() == 1) {
            nextDivisionButton.g_2 = false;
            previousDivisionButton.g_2 = false;
        }

        rootTable.s0();

        competitions.get(selectedIndex).showPage(tableMode);

        detailTable = new c.c.a.v.a.k.j(null);
        detailTable.a0(competitions.get(selectedIndex));
        c.c.a.v.a.k.b_2 detailCell = rootTable.a0(detailTable);
        detailCell.b(3);
    }
    
    /**
     * Refreshes the banner and detail area after selectedIndex changes; the detail table is
     * cleared before the newly selected table is added so only one table shows.
     */
    public static void refreshDivisionCard(LeagueMenuScreen menuScreen,
            c.c.a.v.a.k.f divisionIconImage, Label divisionLabel) {
        
        divisionIconImage.N(new c.c.a.v.a.l.m(
                menuScreen.game.atlas.d(
                        menuScreen.competitions.get(menuScreen.selectedIndex).title + "Icon")));
        
        divisionLabel.R(menuScreen.competitions.get(menuScreen.selectedIndex).subtitle);

        menuScreen.detailTable.r0();

        menuScreen.competitions.get(menuScreen.selectedIndex).r0();

        menuScreen.competitions.get(menuScreen.selectedIndex).showPage(menuScreen.tableMode);

        menuScreen.detailTable.a0(menuScreen.competitions.get(menuScreen.selectedIndex));
    }

    @Override
    public void onItemSelected(int item) {
        // Item 0 goes back to the main menu; item 2 pays coinReward and starts a new season; any
        // other value does nothing.
        if (item == 0) {
            interstitial.e();

            MainGame game = this.game;
            game.setScreen(new FadeTransition(this, new MainMenuScreen(game)));
        } else if (item == 2) {
            interstitial.e();

            AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;

            // The reward is added to the saved total and committed at once, before the season
            // state is reset.
            int numberOfCoins = androidLauncher.prefs.getInt("numberOfCoins", 0) + 
                        coinReward;

            androidLauncher.prefsEditor.putInt("numberOfCoins", numberOfCoins);
            androidLauncher.prefsEditor.commit();

            // Mode 0 is needed here because the casts below expect the full competition list from
            // that mode.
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

            // Each table resets its display after the teams have been moved between divisions.
            for (PagedTeamTable table : competitions) {
                table.onShow();
            }

            weekNumber = 0;
            matchWeek = 0;
            playWorldCup = false;

            // State is saved before the new screen is built, since that screen reads it back from
            // preferences in its constructor.
            saveState(game.activity);

            MainGame game = this.game;
            game.setScreen(new FadeTransition(this, new LeagueMenuScreen(game)));
        }
    }

    /**
     * Writes each table's state and the season fields under keys tagged with the current league
     * index.
     */
    public final void saveState(GameActivity activity) {
        int leagueIndex = ((AndroidLauncher) activity).prefs.getInt("liga", 0);

        for (PagedTeamTable table : competitions) {
            table.showMatchDetail(activity, leagueIndex);
        }

        String six = FixtureKeys.indexedKey("modeTable", leagueIndex);

        AndroidLauncher androidLauncher = (AndroidLauncher) activity;
        // Each nested helper call writes one int and returns the next key, which saves modeTable,
        // week, matchWeek and then playCopa in order.
        androidLauncher.saveBoolean(FixtureKeys.putIntAndNextKey(androidLauncher, FixtureKeys.putIntAndNextKey(androidLauncher, FixtureKeys.putIntAndNextKey(androidLauncher, six, tableMode, "week", leagueIndex), weekNumber, "matchWeek", leagueIndex), matchWeek, "playCopa", leagueIndex), playCopa);

        androidLauncher.saveBoolean("playLibertadores" + leagueIndex, playLibertadores);

        androidLauncher.saveBoolean("playSudamericana" + leagueIndex, playSudamericana);

        androidLauncher.saveBoolean("playWorldCup" + leagueIndex, playWorldCup);

        androidLauncher.saveBoolean("playRecopa" + leagueIndex, playRecopa);

        androidLauncher.saveBoolean("playSuperCopa" + leagueIndex, playSuperCopa);

        androidLauncher.saveBoolean("playLigaD4" + leagueIndex, playLigaD4);
        
        androidLauncher.saveBoolean("isNextBtnTouched" + leagueIndex, active);
    }
}
