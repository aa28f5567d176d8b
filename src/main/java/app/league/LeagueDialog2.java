package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.MainGame;
import app.game.TeamData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dialog listing 15 saved league slots; a slot is chosen by touching its row, then deleted, or
 * used to start or continue a league via the select button.
 */
public class LeagueDialog2 extends ImageDialog {
    public int selectedIndex = 0;
    public LeagueSetupScreen screen;
    public ImageButton nextButton;


    public LeagueDialog2(final MainGame game, LeagueSetupScreen screen, Window.WindowStyle windowStyle) {
        super("", windowStyle);
        this.screen = screen;
        image = new Image(game.atlas.findRegion("Black-Rectangle"));

        final int qtd = 15;

        ImageButton.ImageButtonStyle deleteStyle = new ImageButton.ImageButtonStyle();
        deleteStyle.down = new TextureRegionDrawable(game.atlas.findRegion("deleteBtn"));
        deleteStyle.up = new TextureRegionDrawable(game.atlas.findRegion("deleteBtn"));
        ImageButton delete = new ImageButton(deleteStyle);

        final Table titleTable = new Table(null);
        titleTable.x = true;
        L(titleTable);
        final Table topDialogTable = new Table(null);
        final Table imageTable = new Table(null);
        final ScrollPane listTeamSelectPane = new ScrollPane(imageTable);
        listTeamSelectPane.H(350, 348);
        final Table buttonTable = new Table(null);

        titleTable.a0(topDialogTable);
        titleTable.s0();
        Cell pane = titleTable.a0(listTeamSelectPane);
        pane.j(10);
        pane.g(15);
        pane.d(340);
        titleTable.s0();
        titleTable.a0(buttonTable);

        Cell deleteCell = topDialogTable.a0(delete);
        deleteCell.g(34);
        deleteCell.h(-310);
        deleteCell.j(-4);

        // One row per slot, indexed 0 to 14; the same index builds every preference key for that
        // slot, such as "teamSelected" + index and "prefDate" + index.
        final EmptyTable[] rows = new EmptyTable[qtd];

        for (int index = 0; index < qtd; index++) {
                // Captured copy of the loop index so each listener marks its own row, not the
                // final value of index.
                final int rowIndex = index;
                rows[index] = new EmptyTable(game);
                imageTable.a0(rows[index]);

                imageTable.s0().j(5);
                rows[index].m(new EventListener() {
                    @Override
                    public boolean handle(Event event) {
                        // Only touchDown changes the selection; every other event falls through
                        // and is ignored.
                        if (event.toString().equals("touchDown")){
                            rows[rowIndex].t0(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));
                            selectedIndex = rowIndex;
                            // Keeps exactly one row highlighted: the touched row gets the selected
                            // texture and all others get the plain one.
                            for (int i = 0; i < rows.length; i++) {
                                if (i != rowIndex) {
                                    rows[i].t0(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable")));
                                }
                            }
                            return false;
                        }
                        return false;
                    }
                });
                String key_selectedTeam = "teamSelected" + index;
                TeamData teamSelected = ((AndroidLauncher) game.activity).loadObject(key_selectedTeam);
                // A slot with no saved team is left as an empty row; only saved slots get flag,
                // name and date.
                if (teamSelected != null) {
                    rows[index].r0();
                    rows[index].o0();
                    Image flag = new Image(game.atlas.findRegion(teamSelected.name + "Flag"));
                    // Width-to-height ratio of the flag, so the 40-high cell keeps its shape; a
                    // 60x40 flag gives 1.5 and a 60-wide cell.
                    float ratio = flag.k_2 / flag.l;
                    Cell flagCell = rows[index].a0(flag);
                    flagCell.d(40);
                    flagCell.o((float)ratio * 40);
                    flagCell.h(3);
                    Cell spacer = rows[index].Z();
                    spacer.o(10);
                    spacer.d(45);
                    // Slot numbers are shown 1-based, so index 0 reads "Liga 1".
                    rows[index].a0(new Label(new StringBuilder("Liga ").append(index + 1).append(" - ").append(teamSelected.shortName).toString(), new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1f))))
                            .o(145).d(45);
                    rows[index].a0(new Label("   ", new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1f))))
                            .o(55).d(45);

                    String testDate = ((AndroidLauncher) game.activity).prefs.getString("prefDate" + index, "");
                    // The stored date is parsed from its saved string; when it yields null the
                    // date column is skipped and the row ends after the spacer label.
                    Date date = ((AndroidLauncher) game.activity).gson.fromJson(testDate, Date.class);
                    if (date != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        // "HH" is the 24-hour clock, so 14:05 and 02:05 display apart.
                        SimpleDateFormat simpleSDFTime = new SimpleDateFormat("HH:mm:ss");
                        Table table = new Table(null);
                        table.a0(new Label(simpleDateFormat.format(date), new Label.LabelStyle(game.smallFont, new Color(242/255f, 203/255f, 53/255f, 1))));
                        table.s0();
                        table.a0(new Label(simpleSDFTime.format(date), new Label.LabelStyle(game.smallFont, new Color(242/255f, 203/255f, 53/255f, 1))));
                        rows[index].a0(table).d(45).i(-10);
                        rows[index].a0(new Label("   ", new Label.LabelStyle(game.smallFont, new Color(242/255f, 203/255f, 53/255f, 1))))
                                .o(5).d(45);
                    }
                }

        }

        //set default selection
        rows[selectedIndex].t0(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));



        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.down = new TextureRegionDrawable(game.atlas.findRegion("cancelBtn"));
        backStyle.up = new TextureRegionDrawable(game.atlas.findRegion("cancelBtn"));
        ImageButton back = new ImageButton(backStyle);
        // Cancel plays the back sound unless sound is turned off (default on), then hides the
        // background and the save window.
        back.m(new InputListener(){
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                boolean isSoundEnabled = ((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true);
                if (isSoundEnabled) {
                    game.assets.i("audio/backButton.wav", Sound.class).K();
                }
                screen.hideBackground();
                screen.saveWindow.v0();
                return false;
            }
        });
        buttonTable.a0(back).i(60);


        ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
        nextStyle.down = new TextureRegionDrawable(game.atlas.findRegion("selectBtn"));
        nextStyle.up = new TextureRegionDrawable(game.atlas.findRegion("selectBtn"));
        nextButton = new ImageButton(nextStyle);
        nextButton.m(new InputListener(){
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                boolean isSoundEnabled = ((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true);
                if (isSoundEnabled) {
                    game.assets.i("audio/nextButton.wav", Sound.class).K();
                }
                // An empty slot starts a new league straight away; an occupied slot asks for
                // confirmation first, so saved progress is never replaced without it.
                TeamData teamExists = ((AndroidLauncher) game.activity).loadObject("teamSelected" + selectedIndex);
                if (teamExists == null) {
                    // Stadium and league are persisted before the screen change so the menu screen
                    // finds them saved.
                    screen.saveLeague(game.activity);

                    game.setScreen(new FadeTransition(screen, new LeagueMenuScreen(game)));
                } else {
                    L(image);
                    screen.confirmDialog.dialog.w0(screen.stage);
                }
                return false;
            }
        });
        buttonTable.a0(nextButton).h(60);

        //DELETE BUTTON
        delete.m(new EventListener() {
            @Override
            public boolean handle(Event event) {
                    // Clears the selected slot: the row shows "Sem Dados" and every key stored
                    // under this slot index is reset to null, or 0 for modeTable, so a later load
                    // finds the slot empty.
                    if (event.toString().equals("touchDown")) {
                        rows[selectedIndex].r0();
                        Cell cell = rows[selectedIndex].a0(new Label("                    Sem Dados", new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1f))));
                        // 342 wide makes the placeholder fill the row once its flag, name and date
                        // cells are removed.
                        cell.o(342);
                        cell.d(45);
                        ((AndroidLauncher) game.activity).saveDate("prefDate" + selectedIndex, null);
                        ((AndroidLauncher) game.activity).saveObject("teamSelected" + selectedIndex, null);
                        ((AndroidLauncher) game.activity).saveObjectArray("teamsLigaD1" + selectedIndex, null);
                        ((AndroidLauncher) game.activity).saveObjectArray("teamsLigaD2" + selectedIndex, null);
                        ((AndroidLauncher) game.activity).saveObjectArray("teamsLigaD3" + selectedIndex, null);
                        ((AndroidLauncher) game.activity).saveObjectArray("teamsLigaD4" + selectedIndex, null);
                        ((AndroidLauncher) game.activity).saveInt("modeTable" + selectedIndex, 0);
                        ((AndroidLauncher) game.activity).saveObject("team_2" + selectedIndex, null);
                }
                return false;

            }
        });
    }
}
