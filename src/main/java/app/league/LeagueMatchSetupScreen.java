/*
 * Builds the league match setup screen. It reads the saved option indexes for the current league
 * and lists only the unlocked stadiums, balls, nets and end modes. It then lays out a picker panel
 * for each option, with a previous and a next button. Separate listener objects change the public
 * index fields directly and refresh the matching image or label, so the screen and its listeners
 * share these fields as their state. Pressing back writes every index and its displayed name for
 * the league through a chain of FixtureKeys calls, then fades to LeagueMenuScreen. The difficulty
 * and match duration pickers are left out of the layout when the playPenalties preference is set.
 */
package app.league;

import android.opengl.GLES20;

import app.MainGame;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.shared.util.text.FixtureKeys;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LeagueMatchSetupScreen implements Screen {

    public MainGame game;

    public Stage stage;
    public Table rootTable;

    /**
     * Selected positions in the lists and arrays below. The picker listeners move them, wrapping
     * at each end, and the back button saves them. Each one must stay below the size of its list
     * or array, because get and array access use them without a range check.
     */
    public int stadiumIndex, ballIndex, netIndex, difficultyIndex, matchDurationIndex, dayPeriodIndex, endModeIndex;

    /**
     * Stadium ids in display order. The first three are always added and later ones are appended
     * only when unlocked, so an index is a position in this filtered list, not a fixed stadium.
     */
    public ArrayList<String> stadiumIds = new ArrayList<String>();

    /**
     * As with stadiumIds, ball1 and net1 always come first and the others follow only if their
     * unlock flag is true.
     */
    public ArrayList<String> ballIds = new ArrayList<String>();
    public ArrayList<String> netIds = new ArrayList<String>();
    /**
     * End-match modes: PK is always added, and the second mode only when its unlock preference is
     * true.
     */
    public ArrayList<String> endModes = new ArrayList<String>();

    /**
     * Display strings for the three fixed-size pickers. An index picks an element directly, and
     * the chosen text is also saved as that option's name.
     */
    public String[] difficultyLabels = { "Fácil", "Médio", "Difícil" };
    public String[] dayPeriodLabels = { "Noite", "Dia", "Tarde" };
    public String[] matchDurationLabels = { "90 s", "120 s", "150 s" };

    public LeagueMatchSetupScreen(final MainGame game) {
        this.game = game;
        AndroidLauncher launcher = (AndroidLauncher) game.activity;
        // League number that scopes every key read and written here; it is 0 when nothing is
        // stored.
        int league = launcher.prefs.getInt("liga", 0);
        // Indexes are read before the lists are filled. A stored value only works if it is below
        // the count of entries added later in this constructor, otherwise the get calls below
        // throw.
        stadiumIndex = FixtureKeys.indexedInt("indexStadium", league, launcher);
        ballIndex = FixtureKeys.indexedInt("indexBall", league, launcher);
        netIndex = FixtureKeys.indexedInt("indexNet", league, launcher);
        difficultyIndex = FixtureKeys.indexedInt("indexLevel", league, launcher);
        matchDurationIndex = FixtureKeys.indexedInt("indexMatchTime", league, launcher);
        dayPeriodIndex = FixtureKeys.indexedInt("indexTime", league, launcher);
        endModeIndex = FixtureKeys.indexedInt("indexEndMatchMode", league, launcher);

        stage = new Stage();
        // Shares the game's viewport object, so resize below updates game.viewport itself.
        stage.viewport = game.viewport;
        rootTable = new Table(null);
        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
        // fillParent makes the root table take the full stage size.
        rootTable.fillParent = true;
        // top() anchors the rows to the top of the screen instead of centring them vertically.
        rootTable.top();
        stage.root.addActor(rootTable);

        // botão voltar
        Table backTable = new Table(null);
        backTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));
        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.up = new TextureRegionDrawable(game.atlas.findRegion("backBtn1"));
        backStyle.down = new TextureRegionDrawable(game.atlas.findRegion("backBtn2"));
        Actor backButton = new ImageButton(backStyle);
        Cell cell = backTable.add(backButton);
        cell.left();
        // Negative padding pulls the button left past the table's own edge.
        cell.padLeft(-142.0f);
        backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The click sound plays only when sound.enabled is true, which defaults to on. The
                // same check guards every click sound in these listeners.
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) game.assets.get("audio/backButton.wav", Sound.class).play();
                AndroidLauncher launcher = (AndroidLauncher) game.activity;
                // The league is read again at tap time. The nested FixtureKeys calls run innermost
                // first, so the stadium is handled first and the end mode last. Each call's result
                // takes the place of the key argument of the call around it, together with an
                // index or display name and the field name and league for the next step. The
                // outermost result goes to saveString with the end-mode text. Every value comes
                // from the current index fields.
                int league = launcher.prefs.getInt("liga", 0);
                // persist the chosen options for this league
                launcher.saveString(FixtureKeys.putIntAndNextKey(launcher,
                        FixtureKeys.putStringNextKey(launcher,
                        FixtureKeys.putIntAndNextKey(launcher,
                        FixtureKeys.putStringNextKey(launcher,
                        FixtureKeys.putIntAndNextKey(launcher,
                        FixtureKeys.putStringNextKey(launcher,
                        FixtureKeys.putIntAndNextKey(launcher,
                        FixtureKeys.putStringNextKey(launcher,
                        FixtureKeys.putIntAndNextKey(launcher,
                        FixtureKeys.putStringNextKey(launcher,
                        FixtureKeys.putIntAndNextKey(launcher,
                        FixtureKeys.putStringNextKey(launcher,
                        FixtureKeys.putIntAndNextKey(launcher, FixtureKeys.indexedKey("indexStadium", league), stadiumIndex, "nameStadium", league),
                        stadiumIds.get(stadiumIndex), "indexBall", league), ballIndex, "nameBall", league), ballIds.get(ballIndex), "indexNet", league),
                        netIndex, "nameNet", league), netIds.get(netIndex), "indexLevel", league), difficultyIndex, "nameLevel", league), difficultyLabels[difficultyIndex],
                        "indexMatchTime", league), matchDurationIndex, "nameMatchTime", league), matchDurationLabels[matchDurationIndex], "indexTime", league), dayPeriodIndex,
                        "nameTime", league), dayPeriodLabels[dayPeriodIndex], "indexEndMatchMode", league), endModeIndex, "endMatchMode", league),
                        endModes.get(endModeIndex));
                // Saving happens before the switch, so the new LeagueMenuScreen is constructed
                // after the options are stored.
                game.setScreen(new FadeTransition(game.currentScreen, new LeagueMenuScreen(game)));
                // Returning false does not claim the touch, so this listener receives no later
                // touchUp or drag events for it.
                return false;
            }
        });
        // Spans two columns. Together with the coin cell, the top row covers the three picker
        // columns below it.
        cell = rootTable.add(backTable);
        cell.left();
        cell.colspan(2);

        // tabela de moedas
        Table coinTable = new Table(null);
        coinTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        // The coin text is zero-padded by digit count, so that prefix length plus digit count is
        // six. For example, 42 has two digits and gets the four-zero prefix. Counts of six or more
        // digits keep the plain String.valueOf text.
        String coins = String.valueOf(launcher.prefs.getInt("numberOfCoins", 0));
        if (coins.length() == 1) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("00000"));
        else if (coins.length() == 2) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("0000"));
        else if (coins.length() == 3) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("000"));
        else if (coins.length() == 4) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("00"));
        else if (coins.length() == 5) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("0"));
        // Every label on this screen uses this same RGBA colour.
        Label coinLabel = new Label(coins, new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        coinLabel.setFontScale(0.9f);
        // Added with addActor rather than add, so the label is placed by hand inside coinTable
        // instead of by the table's layout.
        coinTable.addActor(coinLabel);
        coinLabel.y(41.0f, 6.0f);
        cell = rootTable.add(coinTable);
        // expandX plus right pushes the coin panel to the right end of the header row.
        cell.expandX();
        cell.right();
        // The picker row starts 100 units below the header.
        rootTable.row().padTop(100.0f);

        // The stadium list is rebuilt from the unlock flags each time this screen is constructed.
        stadiumIds.add("campo1");
        stadiumIds.add("campo2");
        stadiumIds.add("campo3");
        if (launcher.prefs.getBoolean("isCampo4Unlocked", false)) stadiumIds.add("campo4");
        if (launcher.prefs.getBoolean("isCampo5Unlocked", false)) stadiumIds.add("campo5");
        if (launcher.prefs.getBoolean("isCampo6Unlocked", false)) stadiumIds.add("campo6");
        if (launcher.prefs.getBoolean("isCampo7Unlocked", false)) stadiumIds.add("campo7");
        if (launcher.prefs.getBoolean("isCampo8Unlocked", false)) stadiumIds.add("campo8");

        // campos
        Table campoTable = new Table(null);
        campoTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
        campoTable.add(new Image(game.atlas.findRegion("stadiumText"))).colspan(3);
        campoTable.row();
        // The image region name is the selected id plus a Menu suffix, the same name the stadium
        // listeners look up.
        final Image campoImage = new Image(FixtureKeys.regionByName(new StringBuilder(), stadiumIds.get(stadiumIndex), "Menu", game.atlas));
        // substring(5) keeps what follows the five-letter prefix, so campo3 shows as Campo 3.
        final Label campoLabel = new Label(FixtureKeys.newBuilder("Campo ").append(stadiumIds.get(stadiumIndex).substring(5)).toString(), new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        // Alignment 1 is centre in libGDX's Align constants.
        campoLabel.setAlignment(1);

        cell = campoTable.add(campoImage);
        cell.colspan(3);
        cell.padTop(7.0f);
        cell.padBottom(1.0f);

        campoTable.row();
        Actor backBtnCampo = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        campoTable.add(backBtnCampo);
        cell = campoTable.add(campoLabel);
        // A fixed 88-unit width keeps the caption cell the same size whatever its text, so the
        // arrow buttons do not shift.
        cell.width(88.0f);
        cell.padTop(6.0f);
        Actor arrowBtnCampo = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        campoTable.add(arrowBtnCampo);
        // Each picker panel gets a fixed 148-unit width.
        rootTable.add(campoTable).width(148.0f);
        // Both listeners receive this screen plus the image and label they refresh, and they
        // change stadiumIndex directly.
        backBtnCampo.addListener(new LeagueStadiumPrevListener(this, campoImage, campoLabel));
        arrowBtnCampo.addListener(new LeagueStadiumNextListener(this, campoImage, campoLabel));

        ballIds.add("ball1");
        if (launcher.prefs.getBoolean("isBall2Unlocked", false)) ballIds.add("ball2");
        if (launcher.prefs.getBoolean("isBall3Unlocked", false)) ballIds.add("ball3");
        if (launcher.prefs.getBoolean("isBall4Unlocked", false)) ballIds.add("ball4");
        if (launcher.prefs.getBoolean("isBall5Unlocked", false)) ballIds.add("ball5");

        // bolas
        Table ballTable = new Table(null);
        ballTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
        ballTable.add(new Image(game.atlas.findRegion("ballText"))).colspan(3);
        ballTable.row();
        final Image ballImage = new Image(FixtureKeys.regionByName(new StringBuilder(), ballIds.get(ballIndex), "Icon", game.atlas));
        // substring(4) drops the four-letter prefix, so ball2 shows as Bola 2.
        final Label ballLabel = new Label(FixtureKeys.newBuilder("Bola ").append(ballIds.get(ballIndex).substring(4)).toString(), new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        ballLabel.setAlignment(1);
        cell = ballTable.add(ballImage);
        cell.colspan(3);
        cell.padTop(9.0f);
        cell.padBottom(3.0f);
        ballTable.row();
        Actor backBtnBall = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        ballTable.add(backBtnBall);
        cell = ballTable.add(ballLabel);
        cell.width(88.0f);
        cell.padTop(8.0f);
        Actor arrowBtnBall = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        ballTable.add(arrowBtnBall);
        rootTable.add(ballTable).width(148.0f);
        backBtnBall.addListener(new LeagueBallPrevListener(this, ballImage, ballLabel));
        arrowBtnBall.addListener(new LeagueBallNextListener(this, ballImage, ballLabel));

        netIds.add("net1");
        if (launcher.prefs.getBoolean("isNet2Unlocked", false)) netIds.add("net2");
        if (launcher.prefs.getBoolean("isNet3Unlocked", false)) netIds.add("net3");
        if (launcher.prefs.getBoolean("isNet4Unlocked", false)) netIds.add("net4");
        if (launcher.prefs.getBoolean("isNet5Unlocked", false)) netIds.add("net5");
        if (launcher.prefs.getBoolean("isNet6Unlocked", false)) netIds.add("net6");

        // redes
        Table netTable = new Table(null);
        netTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
        netTable.add(new Image(game.atlas.findRegion("netText"))).colspan(3);
        netTable.row();
        final Image netImage = new Image(FixtureKeys.regionByName(new StringBuilder(), netIds.get(netIndex), "Icon", game.atlas));
        // substring(3) drops the three-letter prefix, so net5 shows as Rede 5.
        final Label netLabel = new Label(FixtureKeys.newBuilder("Rede ").append(netIds.get(netIndex).substring(3)).toString(),
                new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        netLabel.setAlignment(1);
        cell = netTable.add(netImage);
        cell.colspan(3);
        cell.padTop(9.0f);
        cell.padBottom(3.0f);
        netTable.row();
        Actor backBtnNet = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        netTable.add(backBtnNet);
        cell = netTable.add(netLabel);
        cell.width(88.0f);
        cell.padTop(8.0f);
        Actor arrowBtnNet = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        netTable.add(arrowBtnNet);
        rootTable.add(netTable).width(148.0f);
        backBtnNet.addListener(new LeagueNetPrevListener(this, netImage, netLabel));
        arrowBtnNet.addListener(new LeagueNetNextListener(this, netImage, netLabel));
        // The second row of rootTable starts 15 units lower.
        rootTable.row().padTop(15.0f); // baixando o restante do menu

        // end match content
        Table endMatchTable = new Table(null);
        // A single cell across all three columns holds the nested row of end mode, difficulty and
        // time panels.
        rootTable.add(endMatchTable).colspan(3);
        endModes.add("PK");
        if (launcher.prefs.getBoolean("isGoldGoalUnlocked", false)) endModes.add("M.Súbita");
        // modo final partida
        Table endModeTable = new Table(null);
        endModeTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("levelTable")));
        Cell additionCell = endModeTable.add(new Image(game.atlas.findRegion("additionText")));
        additionCell.colspan(3);
        additionCell.padBottom(8.0f);
        additionCell.padTop(-3.0f);
        endModeTable.row();
        // End mode has no image, so its listeners update only this label.
        final Label endModeLabel = new Label(endModes.get(endModeIndex), new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        endModeLabel.setAlignment(1);
        Actor backBtnMode = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        endModeTable.add(backBtnMode);
        cell = endModeTable.add(endModeLabel);
        cell.width(88.0f);
        cell.padTop(8.0f);
        Actor arrowBtnMode = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        endModeTable.add(arrowBtnMode);
        endMatchTable.add(endModeTable);
        backBtnMode.addListener(new LeagueEndModePrevListener(this, endModeLabel));
        arrowBtnMode.addListener(new LeagueEndModeNextListener(this, endModeLabel));

        // dificuldade
        Table levelTable = new Table(null);
        levelTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("levelTable")));
        Cell levelCell = levelTable.add(new Image(game.atlas.findRegion("levelText")));
        levelCell.colspan(3);
        levelCell.padBottom(6.0f);
        levelCell.padTop(-5.0f);
        levelTable.row();
        final Label levelLabel = new Label(difficultyLabels[difficultyIndex], new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        levelLabel.setAlignment(1);
        Actor backBtnLevel = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        levelTable.add(backBtnLevel);
        cell = levelTable.add(levelLabel);
        cell.width(88.0f);
        cell.padTop(8.0f);
        Actor arrowBtnLevel = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        levelTable.add(arrowBtnLevel);
        // With playPenalties set, the difficulty panel is built but never added to the layout, so
        // it is not shown.
        if (!launcher.prefs.getBoolean("playPenalties", false)) endMatchTable.add(levelTable);
        backBtnLevel.addListener(new LeagueDifficultyPrevListener(this, levelLabel));
        arrowBtnLevel.addListener(new LeagueDifficultyNextListener(this, levelLabel));

        // período tempo
        Table timePeriodTable = new Table(null);
        timePeriodTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("timeTable")));
        Cell timeCell = timePeriodTable.add(new Image(game.atlas.findRegion("timeText")));
        timeCell.colspan(3);
        timeCell.padBottom(8.0f);
        timeCell.padTop(-3.0f);
        timePeriodTable.row();
        final Label timeLabel = new Label(dayPeriodLabels[dayPeriodIndex], new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        timeLabel.setAlignment(1);
        Actor backBtnTime = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        timePeriodTable.add(backBtnTime);
        cell = timePeriodTable.add(timeLabel);
        cell.width(88.0f);
        cell.padTop(8.0f);
        Actor arrowBtnTime = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        timePeriodTable.add(arrowBtnTime);
        // The second row inside this panel holds match duration.
        timePeriodTable.row().padTop(10.0f);

        final Label matchDurationLabel = new Label(matchDurationLabels[matchDurationIndex], new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        Actor backBtnDuration = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("backBtn")));
        Actor arrowBtnDuration = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrowBtn")));
        // The duration controls are created either way but placed only when playPenalties is
        // false. Otherwise the panel gets 40 units of bottom padding instead, and setting
        // sizeInvalid makes the table recompute its layout.
        if (!launcher.prefs.getBoolean("playPenalties", false)) {
            matchDurationLabel.setAlignment(1);
            timePeriodTable.add(backBtnDuration);
            cell = timePeriodTable.add(matchDurationLabel);
            cell.width(88.0f);
            cell.padBottom(-8.0f);
            timePeriodTable.add(arrowBtnDuration);
        } else {
            timePeriodTable.padBottom = Value.Fixed.valueOf(40.0f);
            timePeriodTable.sizeInvalid = true;
        }

        endMatchTable.add(timePeriodTable);
        backBtnTime.addListener(new LeagueTimeOfDayPrevListener(this, timeLabel));
        arrowBtnTime.addListener(new LeagueTimeOfDayNextListener(this, timeLabel));
        backBtnDuration.addListener(new LeagueMatchDurationPrevListener(this, matchDurationLabel));
        arrowBtnDuration.addListener(new LeagueMatchDurationNextListener(this, matchDurationLabel));
    }

    /**
     * Routes input to this stage so the button listeners receive touches.
     */
    @Override
    public void show() {
        ((AndroidInput) Gdx.input).setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); // set clear color to black
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT); // clear the screen
        // act runs actor actions and updates before draw renders the frame.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing false leaves the camera position unchanged instead of centring it.
        stage.viewport.update(width, height, false);
    }

    @Override public void pause() {}
    @Override public void hide() {}
    @Override public void resume() {}
}
