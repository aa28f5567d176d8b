package app.league;

import android.opengl.GLES20;

import app.MainGame;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.shared.util.text.FixtureKeys;
import core.GameContext;

import java.util.ArrayList;

public class MatchSetupScreen2 implements c.c.a.l {

    public MainGame game;

    public c.c.a.v.a.h stage;
    public c.c.a.v.a.k.j rootTable;

    public int stadiumIndex, ballIndex, netIndex, difficultyIndex, matchDurationIndex, dayPeriodIndex, endModeIndex;

    public ArrayList<String> stadiumIds = new ArrayList<String>();

    public ArrayList<String> ballIds = new ArrayList<String>();
    public ArrayList<String> netIds = new ArrayList<String>();
    public ArrayList<String> endModes = new ArrayList<String>();

    public String[] difficultyLabels = { "Fácil", "Médio", "Difícil" };
    public String[] dayPeriodLabels = { "Noite", "Dia", "Tarde" };
    public String[] matchDurationLabels = { "90 s", "120 s", "150 s" };

    public MatchSetupScreen2(final MainGame game) {
        this.game = game;
        AndroidLauncher launcher = (AndroidLauncher) game.activity;
        int league = launcher.prefs.getInt("liga", 0);
        // All seven indices are read per league before the option lists below are filled. Each
        // later get() or array lookup assumes the stored index is still in range for the list as
        // it is built now.
        stadiumIndex = FixtureKeys.indexedInt("indexStadium", league, launcher);
        ballIndex = FixtureKeys.indexedInt("indexBall", league, launcher);
        netIndex = FixtureKeys.indexedInt("indexNet", league, launcher);
        difficultyIndex = FixtureKeys.indexedInt("indexLevel", league, launcher);
        matchDurationIndex = FixtureKeys.indexedInt("indexMatchTime", league, launcher);
        dayPeriodIndex = FixtureKeys.indexedInt("indexTime", league, launcher);
        endModeIndex = FixtureKeys.indexedInt("indexEndMatchMode", league, launcher);

        stage = new c.c.a.v.a.h();
        stage.a_5 = game.viewport;
        rootTable = new c.c.a.v.a.k.j(null);
        rootTable.t0(new c.c.a.v.a.l.m(game.atlas.d("background-menu")));
        rootTable.x = true;
        rootTable.u0();
        stage.d.L(rootTable);

        // botão voltar
        c.c.a.v.a.k.j backTable = new c.c.a.v.a.k.j(null);
        backTable.t0(new c.c.a.v.a.l.m(game.atlas.d("tableButtons")));
        ImageButton.ImageButtonStyle ibs = new ImageButton.ImageButtonStyle();
        ibs.up = new c.c.a.v.a.l.m(game.atlas.d("backBtn1"));
        ibs.down = new c.c.a.v.a.l.m(game.atlas.d("backBtn2"));
        c.c.a.v.a.b_2 backButton = new ImageButton(ibs);
        c.c.a.v.a.k.b_2 cell = backTable.a0(backButton);
        cell.e();
        cell.h(-142.0f);
        backButton.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) game.assets.i("audio/backButton.wav", c.c.a.n.b_2.class).K();
                AndroidLauncher launcher = (AndroidLauncher) game.activity;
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
                // Saving happens before the screen changes, so the league menu already sees the
                // new choices.
                game.setScreen(new FadeTransition(game.currentScreen, new LeagueMenuScreen(game)));
                return false;
            }
        });
        cell = rootTable.a0(backTable);
        cell.e();
        cell.b(2);

        // tabela de moedas
        c.c.a.v.a.k.j coinTable = new c.c.a.v.a.k.j(null);
        coinTable.t0(new c.c.a.v.a.l.m(game.atlas.d("tableCoin")));
        // Coin totals of one to five digits get enough leading zeros to show six characters. For
        // example, 42 gets "0000" and shows as "000042". Six or more digits are shown unpadded.
        String coins = String.valueOf(launcher.prefs.getInt("numberOfCoins", 0));
        if (coins.length() == 1) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("00000"));
        else if (coins.length() == 2) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("0000"));
        else if (coins.length() == 3) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("000"));
        else if (coins.length() == 4) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("00"));
        else if (coins.length() == 5) coins = FixtureKeys.appendIntPref(launcher.prefs, "numberOfCoins", 0, FixtureKeys.newBuilder("0"));
        Object labelDefault = Label.D;
        Label coinLabel = new Label(coins, new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        coinLabel.P(0.9f);
        coinTable.L(coinLabel);
        coinLabel.y(41.0f, 6.0f);
        cell = rootTable.a0(coinTable);
        cell.n();
        cell.k();
        rootTable.s0().j(100.0f);

        // The first three stadiums are always present and the others follow in a fixed order. A
        // saved stadiumIndex therefore points to the same id only while the unlock flags stay the
        // same.
        stadiumIds.add("campo1");
        stadiumIds.add("campo2");
        stadiumIds.add("campo3");
        if (launcher.prefs.getBoolean("isCampo4Unlocked", false)) stadiumIds.add("campo4");
        if (launcher.prefs.getBoolean("isCampo5Unlocked", false)) stadiumIds.add("campo5");
        if (launcher.prefs.getBoolean("isCampo6Unlocked", false)) stadiumIds.add("campo6");
        if (launcher.prefs.getBoolean("isCampo7Unlocked", false)) stadiumIds.add("campo7");
        if (launcher.prefs.getBoolean("isCampo8Unlocked", false)) stadiumIds.add("campo8");

        // campos
        c.c.a.v.a.k.j campoTable = new c.c.a.v.a.k.j(null);
        campoTable.t0(new c.c.a.v.a.l.m(game.atlas.d("fieldTable")));
        campoTable.a0(new c.c.a.v.a.k.f(game.atlas.d("stadiumText"))).b(3);
        campoTable.s0();
        final c.c.a.v.a.k.f campoImage = new c.c.a.v.a.k.f(FixtureKeys.regionByName(new StringBuilder(), stadiumIds.get(stadiumIndex), "Menu", game.atlas));
        // substring(5) removes the five-letter "campo" prefix, so "campo3" is shown as "Campo 3".
        // New stadium ids need the same prefix length.
        final Label campoLabel = new Label(FixtureKeys.newBuilder("Campo ").append(stadiumIds.get(stadiumIndex).substring(5)).toString(), new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        campoLabel.O(1);

        cell = campoTable.a0(campoImage);
        cell.b(3);
        cell.j(7.0f);
        cell.g(1.0f);

        campoTable.s0();
        c.c.a.v.a.b_2 backBtnCampo = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        campoTable.a0(backBtnCampo);
        cell = campoTable.a0(campoLabel);
        cell.o(88.0f);
        cell.j(6.0f);
        c.c.a.v.a.b_2 arrowBtnCampo = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        campoTable.a0(arrowBtnCampo);
        rootTable.a0(campoTable).o(148.0f);
        // Both arrow listeners share this screen, image and label, so they can change stadiumIndex
        // and refresh the picture and text together.
        backBtnCampo.m(new MenuSelectListener(this, campoImage, campoLabel));
        arrowBtnCampo.m(new CampoNextListener(this, campoImage, campoLabel));

        // "ball1" is always the first entry, so the list is never empty and index 0 is always
        // valid.
        ballIds.add("ball1");
        if (launcher.prefs.getBoolean("isBall2Unlocked", false)) ballIds.add("ball2");
        if (launcher.prefs.getBoolean("isBall3Unlocked", false)) ballIds.add("ball3");
        if (launcher.prefs.getBoolean("isBall4Unlocked", false)) ballIds.add("ball4");
        if (launcher.prefs.getBoolean("isBall5Unlocked", false)) ballIds.add("ball5");

        // bolas
        c.c.a.v.a.k.j ballTable = new c.c.a.v.a.k.j(null);
        ballTable.t0(new c.c.a.v.a.l.m(game.atlas.d("fieldTable")));
        ballTable.a0(new c.c.a.v.a.k.f(game.atlas.d("ballText"))).b(3);
        ballTable.s0();
        final c.c.a.v.a.k.f ballImage = new c.c.a.v.a.k.f(FixtureKeys.regionByName(new StringBuilder(), ballIds.get(ballIndex), "Icon", game.atlas));
        // substring(4) removes "ball", so "ball2" is shown as "Bola 2".
        final Label ballLabel = new Label(FixtureKeys.newBuilder("Bola ").append(ballIds.get(ballIndex).substring(4)).toString(), new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        ballLabel.O(1);
        cell = ballTable.a0(ballImage);
        cell.b(3);
        cell.j(9.0f);
        cell.g(3.0f);
        ballTable.s0();
        c.c.a.v.a.b_2 backBtnBall = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        ballTable.a0(backBtnBall);
        cell = ballTable.a0(ballLabel);
        cell.o(88.0f);
        cell.j(8.0f);
        c.c.a.v.a.b_2 arrowBtnBall = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        ballTable.a0(arrowBtnBall);
        rootTable.a0(ballTable).o(148.0f);
        backBtnBall.m(new NextBallListener(this, ballImage, ballLabel));
        arrowBtnBall.m(new BallPanelNextListener(this, ballImage, ballLabel));

        // "net1" is always present. Unlocked nets are added in number order, in the same way as
        // stadiums and balls.
        netIds.add("net1");
        if (launcher.prefs.getBoolean("isNet2Unlocked", false)) netIds.add("net2");
        if (launcher.prefs.getBoolean("isNet3Unlocked", false)) netIds.add("net3");
        if (launcher.prefs.getBoolean("isNet4Unlocked", false)) netIds.add("net4");
        if (launcher.prefs.getBoolean("isNet5Unlocked", false)) netIds.add("net5");
        if (launcher.prefs.getBoolean("isNet6Unlocked", false)) netIds.add("net6");

        // redes
        c.c.a.v.a.k.j netTable = new c.c.a.v.a.k.j(null);
        netTable.t0(new c.c.a.v.a.l.m(game.atlas.d("fieldTable")));
        netTable.a0(new c.c.a.v.a.k.f(game.atlas.d("netText"))).b(3);
        netTable.s0();
        final c.c.a.v.a.k.f netImage = new c.c.a.v.a.k.f(FixtureKeys.regionByName(new StringBuilder(), netIds.get(netIndex), "Icon", game.atlas));
        // substring(3) removes "net", so "net4" is shown as "Rede 4".
        final Label netLabel = new Label(FixtureKeys.newBuilder("Rede ").append(netIds.get(netIndex).substring(3)).toString(),
                new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        netLabel.O(1);
        cell = netTable.a0(netImage);
        cell.b(3);
        cell.j(9.0f);
        cell.g(3.0f);
        netTable.s0();
        c.c.a.v.a.b_2 backBtnNet = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        netTable.a0(backBtnNet);
        cell = netTable.a0(netLabel);
        cell.o(88.0f);
        cell.j(8.0f);
        c.c.a.v.a.b_2 arrowBtnNet = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        netTable.a0(arrowBtnNet);
        rootTable.a0(netTable).o(148.0f);
        backBtnNet.m(new NetPanelPrevListener(this, netImage, netLabel));
        arrowBtnNet.m(new NetPanelNextListener(this, netImage, netLabel));
        // This adds vertical space before the end-match block, pushing the rest of the menu down.
        rootTable.s0().j(15.0f); // baixando o restante do menu

        // end match content
        c.c.a.v.a.k.j endMatchTable = new c.c.a.v.a.k.j(null);
        // The end-match container is placed on the root table before it is filled. Rows added to
        // it later still appear in this slot.
        rootTable.a0(endMatchTable).b(3);
        // "PK" is always the first end mode. Sudden death is only offered after its unlock flag is
        // set.
        endModes.add("PK");
        if (launcher.prefs.getBoolean("isGoldGoalUnlocked", false)) endModes.add("M.Súbita");
        // modo final partida
        c.c.a.v.a.k.j endModeTable = new c.c.a.v.a.k.j(null);
        endModeTable.t0(new c.c.a.v.a.l.m(game.atlas.d("levelTable")));
        c.c.a.v.a.k.b_2 additionCell = endModeTable.a0(new c.c.a.v.a.k.f(game.atlas.d("additionText")));
        additionCell.b(3);
        additionCell.g(8.0f);
        additionCell.j(-3.0f);
        endModeTable.s0();
        // The label is built from endModeIndex, so the stored index must be below the number of
        // unlocked modes.
        final Label endModeLabel = new Label(endModes.get(endModeIndex), new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        endModeLabel.O(1);
        c.c.a.v.a.b_2 backBtnMode = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        endModeTable.a0(backBtnMode);
        cell = endModeTable.a0(endModeLabel);
        cell.o(88.0f);
        cell.j(8.0f);
        c.c.a.v.a.b_2 arrowBtnMode = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        endModeTable.a0(arrowBtnMode);
        endMatchTable.a0(endModeTable);
        // The listeners hold only this screen and the label, so they change endModeIndex through
        // the public field.
        backBtnMode.m(new PreviousItemListener(this, endModeLabel));
        arrowBtnMode.m(new NextItemListener(this, endModeLabel));

        // dificuldade
        c.c.a.v.a.k.j levelTable = new c.c.a.v.a.k.j(null);
        levelTable.t0(new c.c.a.v.a.l.m(game.atlas.d("levelTable")));
        c.c.a.v.a.k.b_2 levelCell = levelTable.a0(new c.c.a.v.a.k.f(game.atlas.d("levelText")));
        levelCell.b(3);
        levelCell.g(6.0f);
        levelCell.j(-5.0f);
        levelTable.s0();
        final Label levelLabel = new Label(difficultyLabels[difficultyIndex], new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        levelLabel.O(1);
        c.c.a.v.a.b_2 backBtn3 = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        levelTable.a0(backBtn3);
        cell = levelTable.a0(levelLabel);
        cell.o(88.0f);
        cell.j(8.0f);
        c.c.a.v.a.b_2 arrowBtn3 = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        levelTable.a0(arrowBtn3);
        // In penalties mode the difficulty row is not added. Its buttons still get listeners
        // below, but they are never shown.
        if (!launcher.prefs.getBoolean("playPenalties", false)) endMatchTable.a0(levelTable);
        backBtn3.m(new LabelTextPrevListener(this, levelLabel));
        arrowBtn3.m(new LabelTextNextListener(this, levelLabel));

        // período tempo
        c.c.a.v.a.k.j timePeriodTable = new c.c.a.v.a.k.j(null);
        timePeriodTable.t0(new c.c.a.v.a.l.m(game.atlas.d("timeTable")));
        c.c.a.v.a.k.b_2 timeCell = timePeriodTable.a0(new c.c.a.v.a.k.f(game.atlas.d("timeText")));
        timeCell.b(3);
        timeCell.g(8.0f);
        timeCell.j(-3.0f);
        timePeriodTable.s0();
        final Label timeLabel = new Label(dayPeriodLabels[dayPeriodIndex], new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        timeLabel.O(1);
        c.c.a.v.a.b_2 backBtn4 = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        timePeriodTable.a0(backBtn4);
        cell = timePeriodTable.a0(timeLabel);
        cell.o(88.0f);
        cell.j(8.0f);
        c.c.a.v.a.b_2 arrowBtn4 = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        timePeriodTable.a0(arrowBtn4);
        timePeriodTable.s0().j(10.0f);

        // The match duration label and its buttons are always created, so the listener wiring at
        // the end of the constructor works whether or not they are displayed.
        final Label matchDurationLabel = new Label(matchDurationLabels[matchDurationIndex], new Label.LabelStyle(game.labelFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f)));
        c.c.a.v.a.b_2 backBtn5 = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("backBtn")));
        c.c.a.v.a.b_2 arrowBtn5 = new ImageButton(new c.c.a.v.a.l.m(game.atlas.d("arrowBtn")));
        // The match duration controls appear only when penalties mode is off. They sit in the same
        // table as the time-of-day row.
        if (!launcher.prefs.getBoolean("playPenalties", false)) {
            matchDurationLabel.O(1);
            timePeriodTable.a0(backBtn5);
            cell = timePeriodTable.a0(matchDurationLabel);
            cell.o(88.0f);
            cell.g(-8.0f);
            timePeriodTable.a0(arrowBtn5);
        } else {
            timePeriodTable.V = ((c.c.a.v.a.k.k.g) null).b(40.0f);
            timePeriodTable.G = true;
        }

        // The time-of-day table is added last, so it appears after the end-mode and difficulty
        // rows in the end-match block.
        endMatchTable.a0(timePeriodTable);
        backBtn4.m(new PreviousOptionListener2(this, timeLabel));
        arrowBtn4.m(new NextOptionListener2(this, timeLabel));
        // Listeners are attached even when the duration controls are hidden. Clicks only reach
        // them if the buttons were added above.
        backBtn5.m(new PrevOptionListener(this, matchDurationLabel));
        arrowBtn5.m(new NextChoiceListener(this, matchDurationLabel));
    }

    /**
     * The stage becomes the input processor when the screen is shown, so its buttons receive
     * touches.
     */
    @Override
    public void V() {
        ((c.c.a.o.a.x) GameContext.input).f(stage);
    }

    @Override
    public void W(float delta) {
        // The screen is cleared to opaque black every frame before the stage runs, so no earlier
        // frame's pixels remain.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); // set clear color to black
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT); // clear the screen
        stage.v();
        stage.z();
    }

    @Override
    public void X(int width, int height) {
        // The viewport is updated with the new window size on every resize. The false argument is
        // passed through unchanged.
        stage.a_5.d(width, height, false);
    }

    @Override public void Y() {}
    @Override public void e() {}
    @Override public void l() {}
}
