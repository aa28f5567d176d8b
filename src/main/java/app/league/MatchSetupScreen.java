/*
 * Builds the pre-match setup screen. It loads the team list from the bundled liga.csv and restores
 * the last saved indices for stadium, ball, net, difficulty, time of day, match length and
 * end-of-match mode from the activity's preferences. It then lays out scene2d tables for picking a
 * home team, an opponent and each option. Which stadiums, balls, nets and end modes are offered
 * depends on preference unlock flags, and the playPenalties and component preferences decide which
 * option panels appear. Every picker gets a listener holding this screen and the widgets it shows,
 * so the listeners and saveSettings share the screen's public index and selection fields;
 * saveSettings writes each setting back as an index plus its display name.
 */
package app.league;

import app.game.core.GameActivity;
import app.MainGame;
import com.badlogic.gdx.Gdx;
import app.game.TeamData;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

public class MatchSetupScreen extends BaseScreen {
    /**
     * Atlas region base names of the stadiums on offer, filled in the constructor. stadiumIndex
     * counts positions in this list, so the same index can name a different stadium once another
     * stadium is unlocked.
     */
    public ArrayList<String> stadiumNames = new ArrayList<>();
    public ArrayList<String> ballNames = new ArrayList<>();
    public ArrayList<String> netNames = new ArrayList<>();
    /**
     * Stays empty when the playPenalties preference is true, because entries are only added in the
     * branch that skips penalties; saveSettings relies on that emptiness to skip the end-mode
     * keys.
     */
    public ArrayList<String> endMatchModes = new ArrayList<>();
    /**
     * Display texts for levelIndex, timeIndex and matchTimeIndex; each array has three entries, so
     * those indices must stay within 0 to 2.
     */
    public String[] levelNames = {"Fácil", "Médio", "Difícil"};
    public String[] timeNames = {"Noite", "Dia", "Tarde"};
    public String[] matchTimeNames = {"90 s", "120 s", "150 s"};
    public TeamData[] teams;
    public TeamData selectedTeam, selectedOpponent;
    /**
     * Positions into the lists and arrays above. The constructor seeds all of them from
     * preferences except endMatchModeIndex, which is seeded only under a condition, and
     * saveSettings writes them back.
     */
    public int stadiumIndex, ballIndex, netIndex, levelIndex, matchTimeIndex, timeIndex, endMatchModeIndex;

    public Table mainTable, teamSelectionTable, opponentTable, homeTeamList, opponentTeamList;
    public ScrollPane homeScroll, opponentScroll;
    public Label yourTeamLabel, opponentLabel;

    public MatchSetupScreen(MainGame game) {
        super(game);
        GameActivity activity = game.activity;
        String[] fields;
        int i;
        try {
            // The whole file is read at once and split on newline characters, giving one team per
            // line after the header; String.split drops trailing empty strings, so a final newline
            // adds no empty row.
            String text = Gdx.files.internal("liga.csv").readString();
            String[] lines = text.split("\\n");
            // Sized one less than the line count because the header line is skipped: 81 lines give
            // 80 teams, and teams[i - 1] fills slots 0 to 79 as i runs from 1 to 80.
            teams = new TeamData[lines.length - 1];
            for (i = 0; i < lines.length; i++) {
                fields = lines[i].split(";");
                // The first line of liga.csv is a header
                if (i > 0) {
                    // Columns 0 and 2 are passed as text, the row number i as the third argument,
                    // and column 1 is parsed with Float.valueOf; a row with fewer than three
                    // fields or a non-numeric column 1 throws and lands in the catch below.
                    teams[i - 1] = new TeamData(fields[0], fields[2], i, Float.valueOf(fields[1]));
                    // Teams are grouped in tiers of 20
                    if (i <= 20) {
                        // Example: row 25 falls in the second tier and gets form 20, and every row
                        // past 60 gets 60.
                        teams[i - 1].form = 0;
                    } else if (i <= 40) {
                        teams[i - 1].form = 20;
                    } else if (i <= 60) {
                        teams[i - 1].form = 40;
                    } else {
                        teams[i - 1].form = 60;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading or parsing is printed and swallowed, and the rest of the
            // constructor still runs.
            e.printStackTrace();
        }
        // Each key read here is written by saveSettings, and 0 is used for a key that has never
        // been stored.
        stadiumIndex = ((AndroidLauncher) activity).prefs.getInt("indexStadium", 0);
        ballIndex = ((AndroidLauncher) activity).prefs.getInt("indexBall", 0);
        netIndex = ((AndroidLauncher) activity).prefs.getInt("indexNet", 0);
        levelIndex = ((AndroidLauncher) activity).prefs.getInt("indexLevel", 0);
        matchTimeIndex = ((AndroidLauncher) activity).prefs.getInt("indexMatchTime", 0);
        timeIndex = ((AndroidLauncher) activity).prefs.getInt("indexTime", 0);
        // The end-mode index is restored only when the component preference is "com"; otherwise it
        // stays 0, which the end-mode label below shows as "Normal".
        if (((AndroidLauncher) activity).prefs.getString("component", "").equals("com")) {
            endMatchModeIndex = ((AndroidLauncher) activity).prefs.getInt("indexEndMatchMode", 0);
        }
        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
        mainTable = new Table(null);
        // colspan(3) is needed because the stadium, ball and net panels later share one row of
        // three columns in rootTable, so each single-panel row must span all three.
        rootTable.add(mainTable).colspan(3);
        Table tableButtons = new Table(null);
        tableButtons.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));
        Cell cell = mainTable.add(tableButtons);
        cell.left();
        cell.padLeft(-16.0F);
        cell.padRight(23.0F);
        cell.width(315.0F);
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(game.atlas.findRegion("homeBtn1"));
        style.down = new TextureRegionDrawable(game.atlas.findRegion("homeBtn2"));
        ImageButton homeBtn = new ImageButton(style);
        cell = tableButtons.add(homeBtn);
        cell.padRight(5.0F);
        cell.padLeft(15.0F);
        // Two blank cells, each as wide as the home button, act as spacers that hold the play
        // button away from the home button.
        cell = tableButtons.add();
        cell.width(homeBtn.width);
        cell.padRight(5.0F);
        cell = tableButtons.add();
        cell.width(homeBtn.width);
        cell.padRight(5.0F);
        style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(game.atlas.findRegion("playBtn1"));
        style.down = new TextureRegionDrawable(game.atlas.findRegion("playBtn2"));
        ImageButton playBtn = new ImageButton(style);
        tableButtons.add(playBtn);
        homeBtn.addListener(new ClubBackListener(this));
        playBtn.addListener(new PlayMatchListener(this));
        Table coinsTable = new Table(null);
        coinsTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        // The coin count comes from preferences with 0 as the default, so a fresh install shows
        // 000000.
        String finalText = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
        int digitCount = finalText.length();
        String zeros = "";
        // Left-pad the coin count with zeros to six digits
        for (i = digitCount; i < 6; i++) {
            zeros = zeros.concat("0");
        }
        // Example: for 1234 the loop runs for digit counts 4 and 5, building "00" and then
        // "001234"; a count of six or more digits gets no zeros.
        finalText = zeros.concat(finalText);
        // Every label on this screen uses this same RGBA colour, with each channel given on a 0 to
        // 255 scale and divided by 255.
        coinsLabel = new Label(finalText, new Label.LabelStyle(game.smallFont, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
        coinsLabel.setFontScale(0.9F);
        // Added with addActor rather than add, so the label sits outside the table's cell layout
        // and is placed by the coordinates set on the next line.
        coinsTable.addActor(coinsLabel);
        coinsLabel.y(41.0F, 6.0F);
        cell = mainTable.add(coinsTable);
        cell.expandX();
        cell.right();
        cell.width(116.0F);

        rootTable.row();
        teamSelectionTable = new Table(null);
        teamSelectionTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("teamSelectionTable")));
        cell = rootTable.add(teamSelectionTable);
        cell.colspan(3);
        cell.padTop(10.0F);
        teamSelectionTable.add(new Image(game.atlas.findRegion("yourTeamText"))).padBottom(3.0F);
        teamSelectionTable.row();

        homeTeamList = new Table(null);
        homeScroll = new ScrollPane(homeTeamList);
        homeTeamList.clearChildren();
        // The first team starts selected, which matches the "select" marker put on row 0 after the
        // loop.
        selectedTeam = teams[0];
        Table[] homeTeams = new Table[teams.length];
        for (i = 0; i < homeTeams.length; i++) {
            homeTeams[i] = new Table(null);
            // Each row's background is the atlas region looked up by the team's name from
            // liga.csv, and the "noSelect" overlay marks the row as unpicked.
            homeTeams[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion(teams[i].name)));
            TextureRegionDrawable yourTeamDrawable = new TextureRegionDrawable(game.atlas.findRegion("noSelect"));
            ImageButton yourTeamButton = new ImageButton(yourTeamDrawable);
            homeTeams[i].add(yourTeamButton);
            // The listener gets the row index and the whole row array, so it can reach every row's
            // marker when the pick changes.
            homeTeams[i].addListener(new ClubPickListener(this, i, homeTeams));
            homeTeamList.add(homeTeams[i]);
        }
        // Row 0's overlay is replaced by the "select" marker to show the initial pick.
        homeTeams[0].clearChildren();
        homeTeams[0].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("select"))));
        teamSelectionTable.add(homeScroll);
        teamSelectionTable.row();
        finalText = selectedTeam.shortName;
        yourTeamLabel = new Label(finalText, new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
        teamSelectionTable.add(yourTeamLabel).padTop(2.0F);
        // row() returns the defaults of the new row, so this padTop applies to the cells of the
        // next row.
        rootTable.row().padTop(10.0F);

        opponentTable = new Table(null);
        opponentTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("teamSelectionTable")));
        rootTable.add(opponentTable).colspan(3);
        opponentTable.add(new Image(game.atlas.findRegion("yourOpponentText"))).padBottom(3.0F);
        opponentTable.row();

        opponentTeamList = new Table(null);
        opponentScroll = new ScrollPane(opponentTeamList);
        opponentTeamList.clearChildren();
        // The opponent also starts as teams[0], so the home team and the opponent begin as the
        // same team.
        selectedOpponent = teams[0];
        Table[] opponentTeams = new Table[teams.length];
        for (i = 0; i < opponentTeams.length; i++) {
            opponentTeams[i] = new Table(null);
            opponentTeams[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion(teams[i].name)));
            TextureRegionDrawable opponentDrawable = new TextureRegionDrawable(game.atlas.findRegion("noSelect"));
            ImageButton yourOpponentButton = new ImageButton(opponentDrawable);
            opponentTeams[i].add(yourOpponentButton);
            opponentTeams[i].addListener(new OpponentPickListener(this, i, opponentTeams));
            opponentTeamList.add(opponentTeams[i]);
        }
        opponentTeams[0].clearChildren();
        opponentTeams[0].add(new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("select"))));
        opponentTable.add(opponentScroll);
        opponentTable.row();
        finalText = selectedOpponent.shortName;
        opponentLabel = new Label(finalText, new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
        opponentTable.add(opponentLabel).padTop(2.0F);
        rootTable.row().padTop(10.0F);

        // Three stadiums are always available. campo4 to campo8 are appended in that order, each
        // only if its unlock flag is set, which gives three to eight entries.
        stadiumNames.add("campo1");
        stadiumNames.add("campo2");
        stadiumNames.add("campo3");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isCampo4Unlocked", false))
            stadiumNames.add("campo4");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isCampo5Unlocked", false))
            stadiumNames.add("campo5");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isCampo6Unlocked", false))
            stadiumNames.add("campo6");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isCampo7Unlocked", false))
            stadiumNames.add("campo7");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isCampo8Unlocked", false))
            stadiumNames.add("campo8");

        Table stadiumTable = new Table(null);
        stadiumTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
        stadiumTable.add(new Image(game.atlas.findRegion("stadiumText"))).colspan(3);
        stadiumTable.row();
        // The saved stadiumIndex picks both the "<name>Menu" image and the label text below.
        Image stadiumImage = new Image(game.atlas.findRegion(stadiumNames.get(stadiumIndex) + "Menu"));
        // substring(5) drops the five-letter prefix, so "campo3" is shown as "Campo 3".
        Label stadiumTextLabel = new Label("Campo " + stadiumNames.get(stadiumIndex).substring(5), new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1F)));
        stadiumTextLabel.setAlignment(1);
        cell = stadiumTable.add(stadiumImage);
        cell.colspan(3);
        cell.padTop(7.0F);
        cell.padBottom(1.0F);
        stadiumTable.row();
        TextureRegionDrawable drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
        ImageButton backBtn = new ImageButton(drawable);
        stadiumTable.add(backBtn);
        cell = stadiumTable.add(stadiumTextLabel);
        cell.width(88.0F);
        cell.padTop(6.0F);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
        ImageButton arrowBtn = new ImageButton(drawable);
        stadiumTable.add(arrowBtn);
        // The stadium, ball and net panels are added to the same rootTable row, where they fill
        // its three columns at a width of 148 each.
        rootTable.add(stadiumTable).width(148.0F);

        // The previous and next listeners both receive this screen plus the same image and label
        // this panel shows.
        backBtn.addListener(new StadiumPrevListener(this, stadiumImage, stadiumTextLabel));
        arrowBtn.addListener(new StadiumNextListener(this, stadiumImage, stadiumTextLabel));

        // ball1 is always present and ball2 to ball5 follow their unlock flags, so the list has
        // one to five entries, and ballIndex must fall inside it.
        ballNames.add("ball1");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isBall2Unlocked", false))
            ballNames.add("ball2");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isBall3Unlocked", false))
            ballNames.add("ball3");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isBall4Unlocked", false))
            ballNames.add("ball4");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isBall5Unlocked", false))
            ballNames.add("ball5");
        Table ballTable = new Table(null);
        ballTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
        ballTable.add(new Image(game.atlas.findRegion("ballText"))).colspan(3);
        ballTable.row();
        Image ballImage = new Image(game.atlas.findRegion(ballNames.get(ballIndex) + "Icon"));
        // substring(4) drops "ball", so "ball2" reads "Bola 2".
        Label ballTextLabel = new Label("Bola " + ballNames.get(ballIndex).substring(4), new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1F)));
        ballTextLabel.setAlignment(1);
        cell = ballTable.add(ballImage);
        cell.colspan(3);
        cell.padTop(9.0F);
        cell.padBottom(3.0F);
        ballTable.row();
        drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
        backBtn = new ImageButton(drawable);
        ballTable.add(backBtn);
        cell = ballTable.add(ballTextLabel);
        cell.width(88.0F);
        cell.padTop(8.0F);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
        arrowBtn = new ImageButton(drawable);
        ballTable.add(arrowBtn);
        rootTable.add(ballTable).width(148.0F);
        backBtn.addListener(new BallPrevListener(this, ballImage, ballTextLabel));
        arrowBtn.addListener(new BallNextListener(this, ballImage, ballTextLabel));

        // net1 is always present and net2 to net6 depend on their unlock flags, which gives one to
        // six entries.
        netNames.add("net1");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isNet2Unlocked", false))
            netNames.add("net2");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isNet3Unlocked", false))
            netNames.add("net3");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isNet4Unlocked", false))
            netNames.add("net4");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isNet5Unlocked", false))
            netNames.add("net5");
        if (((AndroidLauncher) game.activity).prefs.getBoolean("isNet6Unlocked", false))
            netNames.add("net6");
        Table netTable = new Table(null);
        netTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
        netTable.add(new Image(game.atlas.findRegion("netText"))).colspan(3);
        netTable.row();
        Image netImage = new Image(game.atlas.findRegion(netNames.get(netIndex) + "Icon"));
        // substring(3) drops "net", so "net4" reads "Rede 4".
        Label netTextLabel = new Label("Rede " + netNames.get(netIndex).substring(3), new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1F)));
        netTextLabel.setAlignment(1);
        cell = netTable.add(netImage);
        cell.colspan(3);
        cell.padTop(9.0F);
        cell.padBottom(3.0F);
        netTable.row();
        drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
        backBtn = new ImageButton(drawable);
        netTable.add(backBtn);
        cell = netTable.add(netTextLabel);
        cell.width(88.0F);
        cell.padTop(8.0F);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
        arrowBtn = new ImageButton(drawable);
        netTable.add(arrowBtn);
        rootTable.add(netTable).width(148.0F);
        backBtn.addListener(new NetPrevListener(this, netImage, netTextLabel));
        arrowBtn.addListener(new NetNextListener(this, netImage, netTextLabel));

        rootTable.row().padTop(10.0F);
        Table optionsTable = new Table(null);
        rootTable.add(optionsTable).colspan(3);
        // When playPenalties is set, no end-mode panel is built and endMatchModes stays empty.
        if (!((AndroidLauncher) game.activity).prefs.getBoolean("playPenalties", false)) {
            endMatchModes.add("Normal");
            if (((AndroidLauncher) activity).prefs.getString("component", "").equals("com")) {
                // The order of entries depends on the flags. With component "com" and the golden
                // goal unlocked, the list is Normal, PK, M.Súbita. Without "com" it is Normal,
                // M.Súbita, so index 1 names a different mode.
                endMatchModes.add("PK");
            }
            if (((AndroidLauncher) game.activity).prefs.getBoolean("isGoldGoalUnlocked", false))
                endMatchModes.add("M.Súbita");
            Table endMatchModeTable = new Table(null);
            endMatchModeTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("levelTable")));
            cell = endMatchModeTable.add(new Image(game.atlas.findRegion("additionText")));
            cell.colspan(3);
            cell.padBottom(8.0F);
            cell.padTop(-3.0F);
            endMatchModeTable.row();
            // Shows the restored end-mode index; when component is not "com" that index is 0, so
            // the label starts on "Normal".
            final Label endMatchModeLbl = new Label(endMatchModes.get(endMatchModeIndex), new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
            endMatchModeLbl.setAlignment(1);
            drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
            backBtn = new ImageButton(drawable);
            endMatchModeTable.add(backBtn);
            cell = endMatchModeTable.add(endMatchModeLbl);
            cell.width(88.0F);
            cell.padTop(8.0F);
            drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
            arrowBtn = new ImageButton(drawable);
            endMatchModeTable.add(arrowBtn);
            optionsTable.add(endMatchModeTable);
            backBtn.addListener(new EndModePrevListener(this, endMatchModeLbl));
            arrowBtn.addListener(new EndModeNextListener(this, endMatchModeLbl));
        }
        final Label levelLbl = new Label(levelNames[levelIndex], new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
        Table levelTable = new Table(null);
        levelTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("levelTable")));
        cell = levelTable.add(new Image(game.atlas.findRegion("levelText")));
        cell.colspan(3);
        cell.padBottom(6.0F);
        cell.padTop(-5.0F);
        levelTable.row();
        levelLbl.setAlignment(1);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
        backBtn = new ImageButton(drawable);
        levelTable.add(backBtn);
        cell = levelTable.add(levelLbl);
        cell.width(88.0F);
        cell.padTop(8.0F);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
        arrowBtn = new ImageButton(drawable);
        levelTable.add(arrowBtn);
        // The level panel is built in every case, but it is added to optionsTable only when not
        // playing penalties and when the component is "com"; its listeners are attached below
        // either way.
        if (!((AndroidLauncher) game.activity).prefs.getBoolean("playPenalties", false)) {
            if (((AndroidLauncher) activity).prefs.getString("component", "").equals("com")) {
                optionsTable.add(levelTable);
            }
        }
        backBtn.addListener(new DifficultyPrevListener(this, levelLbl));
        arrowBtn.addListener(new DifficultyNextListener(this, levelLbl));

        Table timeTable = new Table(null);
        timeTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("timeTable")));
        cell = timeTable.add(new Image(game.atlas.findRegion("timeText")));
        cell.colspan(3);
        cell.padBottom(8.0F);
        cell.padTop(-3.0F);
        timeTable.row();
        final Label timeLbl = new Label(timeNames[timeIndex], new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
        timeLbl.setAlignment(1);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
        backBtn = new ImageButton(drawable);
        timeTable.add(backBtn);
        cell = timeTable.add(timeLbl);
        cell.width(88.0F);
        cell.padTop(8.0F);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
        arrowBtn = new ImageButton(drawable);
        timeTable.add(arrowBtn);

        // The match-length row goes under the time-of-day row in the same panel, and this padding
        // applies to that second row.
        timeTable.row().padTop(10.0F);
        final Label matchTimeLbl = new Label(matchTimeNames[matchTimeIndex], new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
        drawable = new TextureRegionDrawable(game.atlas.findRegion("backBtn"));
        // The match-length buttons are created in both branches, so the listeners attached at the
        // end always have buttons to attach to, even when the row is not shown.
        ImageButton backBtn2 = new ImageButton(drawable);
        drawable = new TextureRegionDrawable(game.atlas.findRegion("arrowBtn"));
        ImageButton arrowBtn2 = new ImageButton(drawable);
        if (((AndroidLauncher) game.activity).prefs.getBoolean("playPenalties", false)) {
            // No match time row when playing penalties; only the table's spacing is set
            timeTable.padBottom = Value.Fixed.valueOf(40.0F);
            // padBottom is assigned as a field here, so sizeInvalid is set by hand to make the
            // table recompute its size with the new padding.
            timeTable.sizeInvalid = true;
        } else {
            matchTimeLbl.setAlignment(1);
            timeTable.add(backBtn2);
            cell = timeTable.add(matchTimeLbl);
            cell.width(88.0F);
            // The negative bottom padding lets the label cell extend below the row.
            cell.padBottom(-8.0F);
            timeTable.add(arrowBtn2);
        }
        // optionsTable ends up holding, in order, the end-mode row, the level row and the time row,
        // each only if its condition above held.
        optionsTable.add(timeTable);
        backBtn.addListener(new TimeOfDayPrevListener(this, timeLbl));
        arrowBtn.addListener(new TimeOfDayNextListener(this, timeLbl));
        // Like the other pickers, the match-length listeners receive this screen and the label
        // they may update.
        backBtn2.addListener(new MatchDurationPrevListener(this, matchTimeLbl));
        arrowBtn2.addListener(new MatchDurationNextListener(this, matchTimeLbl));
    }

    /**
     * Does nothing; choices on this screen go through the listeners attached in the constructor.
     */
    @Override
    public void onItemSelected(int item) {
    }

    /**
     * Writes the current picks. Both teams are stored through saveObject under "teamSelected" and
     * "team_2". Each option is then stored as its index and as its name, read from the matching
     * list or array, with a commit after every put. Because the names are looked up by index here,
     * every index must still be inside its list when this runs.
     */
    public static void saveSettings(MatchSetupScreen screen, GameActivity activity) {
        ((AndroidLauncher) activity).saveObject("teamSelected", screen.selectedTeam);
        ((AndroidLauncher) activity).saveObject("team_2", screen.selectedOpponent);
        ((AndroidLauncher) activity).prefsEditor.putInt("indexStadium", screen.stadiumIndex);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putString("nameStadium", screen.stadiumNames.get(screen.stadiumIndex));
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putInt("indexBall", screen.ballIndex);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putString("nameBall", screen.ballNames.get(screen.ballIndex));
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putInt("indexNet", screen.netIndex);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putString("nameNet", screen.netNames.get(screen.netIndex));
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putInt("indexLevel", screen.levelIndex);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putString("nameLevel", screen.levelNames[screen.levelIndex]);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putInt("indexMatchTime", screen.matchTimeIndex);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putString("nameMatchTime", screen.matchTimeNames[screen.matchTimeIndex]);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putInt("indexTime", screen.timeIndex);
        ((AndroidLauncher) activity).prefsEditor.commit();
        ((AndroidLauncher) activity).prefsEditor.putString("nameTime", screen.timeNames[screen.timeIndex]);
        ((AndroidLauncher) activity).prefsEditor.commit();
        // endMatchModes is empty only when playPenalties was true at construction, since otherwise
        // "Normal" is always added; in that case the end-mode keys keep whatever values they had
        // before.
        if (!screen.endMatchModes.isEmpty()) {
            ((AndroidLauncher) activity).prefsEditor.putInt("indexEndMatchMode", screen.endMatchModeIndex);
            ((AndroidLauncher) activity).prefsEditor.commit();
            ((AndroidLauncher) activity).prefsEditor.putString("endMatchMode", screen.endMatchModes.get(screen.endMatchModeIndex));
            ((AndroidLauncher) activity).prefsEditor.commit();
        }
    }
}
