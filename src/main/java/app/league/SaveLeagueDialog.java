/*
 * Builds the save-league window: a scrolling list of fifteen slots, plus delete, cancel and select
 * buttons. Each slot is filled from the launcher's stored team and date for that slot, or left as
 * created when there is none. The row listeners, the delete button and the select button all share
 * selectedIndex, which names the slot each action works on. Select saves through LeagueSetupScreen
 * into an empty slot and moves to the league menu, or asks the screen's confirm dialog first for
 * an occupied one. Delete clears the selected slot's stored keys and its row.
 */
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

public class SaveLeagueDialog extends ImageDialog {
    public int selectedIndex = 0;
    public LeagueSetupScreen screen;
    public ImageButton nextButton;


    public SaveLeagueDialog(final MainGame game, LeagueSetupScreen screen, Window.WindowStyle windowStyle) {
        super("", windowStyle);
        this.screen = screen;
        image = new Image(game.atlas.findRegion("Black-Rectangle"));

        // Fifteen save slots. Slot i reads and writes keys made of a name plus i, such as
        // teamSelected plus i and prefDate plus i, so rows[i] stays paired with stored slot i.
        final int slotCount = 15;

        ImageButton.ImageButtonStyle deleteStyle = new ImageButton.ImageButtonStyle();
        deleteStyle.down = new TextureRegionDrawable(game.atlas.findRegion("deleteBtn"));
        deleteStyle.up = new TextureRegionDrawable(game.atlas.findRegion("deleteBtn"));
        ImageButton delete = new ImageButton(deleteStyle);

        final Table mainTable = new Table(null);
        mainTable.fillParent = true;
        addActor(mainTable);
        final Table topDialogTable = new Table(null);
        final Table listTable = new Table(null);
        final ScrollPane listTeamSelectPane = new ScrollPane(listTable);
        listTeamSelectPane.setSize(350, 348);
        final Table buttonTable = new Table(null);

        // The layout is vertical: a header holding the delete button, then the scrolling slot
        // list, then the cancel and select buttons, each on its own row.
        mainTable.add(topDialogTable);
        mainTable.row();
        Cell paneCell = mainTable.add(listTeamSelectPane);
        paneCell.padTop(10);
        paneCell.padBottom(15);
        paneCell.height(340);
        mainTable.row();
        mainTable.add(buttonTable);

        Cell deleteCell = topDialogTable.add(delete);
        deleteCell.padBottom(34);
        // The negative left and top pads pull the delete button left and up, out of its cell.
        deleteCell.padLeft(-310);
        deleteCell.padTop(-4);

        // The array is final so the row listeners and the delete listener can capture it and reach
        // any row by index.
        final EmptyTable[] rows = new EmptyTable[slotCount];

        for (int index = 0; index < slotCount; index++) {
                final int rowIndex = index;
                rows[index] = new EmptyTable(game);
                listTable.add(rows[index]);

                listTable.row().padTop(5);
                // Touching a row gives it the highlighted background, records it as selectedIndex
                // and resets every other row to the plain background, so one row at a time looks
                // selected.
                rows[index].addListener(new EventListener() {
                    @Override
                    public boolean handle(Event event) {
                        // Events are matched by their string form. Both branches return false, so
                        // the event is not reported as handled.
                        if (event.toString().equals("touchDown")){
                            rows[rowIndex].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));
                            selectedIndex = rowIndex;
                            for (int i = 0; i < rows.length; i++) {
                                if (i != rowIndex) {
                                    rows[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable")));
                                }
                            }
                            return false;
                        }
                        return false;
                    }
                });
                // A null saved team leaves the row as it was created. Otherwise the row is cleared
                // and rebuilt with the flag, the slot caption and, when one is stored, the date.
                TeamData teamSelected = ((AndroidLauncher) game.activity).loadObject("teamSelected" + index);
                if (teamSelected != null) {
                    rows[index].clearChildren();
                    rows[index].o0();
                    Image flag = new Image(game.atlas.findRegion(teamSelected.name + "Flag"));
                    // The flag is drawn 40 high and keeps its aspect ratio. For example, a region
                    // 60 wide and 40 tall gives a ratio of 1.5 and a cell 60 wide.
                    float ratio = flag.width / flag.height;
                    Cell flagCell = rows[index].add(flag);
                    flagCell.height(40);
                    flagCell.width(ratio * 40);
                    flagCell.padLeft(3);
                    Cell spacer = rows[index].add();
                    spacer.width(10);
                    spacer.height(45);
                    // Slot captions count from 1, so index 0 reads Liga 1 followed by a dash and
                    // the team's short name.
                    rows[index].add(new Label(new StringBuilder("Liga ").append(index + 1).append(" - ").append(teamSelected.shortName).toString(), new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1f))))
                            .width(145).height(45);
                    rows[index].add(new Label("   ", new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1f))))
                            .width(55).height(45);

                    // Only a non-null parsed Date adds the date and time lines. Otherwise the row
                    // ends after the blank spacer label.
                    String storedDate = ((AndroidLauncher) game.activity).prefs.getString("prefDate" + index, "");
                    Date date = ((AndroidLauncher) game.activity).gson.fromJson(storedDate, Date.class);
                    if (date != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        // "HH" is the 24-hour clock, so 14:05 and 02:05 display apart.
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                        Table dateTable = new Table(null);
                        dateTable.add(new Label(simpleDateFormat.format(date), new Label.LabelStyle(game.smallFont, new Color(242/255f, 203/255f, 53/255f, 1))));
                        dateTable.row();
                        dateTable.add(new Label(timeFormat.format(date), new Label.LabelStyle(game.smallFont, new Color(242/255f, 203/255f, 53/255f, 1))));
                        rows[index].add(dateTable).height(45).padRight(-10);
                        rows[index].add(new Label("   ", new Label.LabelStyle(game.smallFont, new Color(242/255f, 203/255f, 53/255f, 1))))
                                .width(5).height(45);
                    }
                }

        }

        //set default selection
        rows[selectedIndex].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));



        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.down = new TextureRegionDrawable(game.atlas.findRegion("cancelBtn"));
        backStyle.up = new TextureRegionDrawable(game.atlas.findRegion("cancelBtn"));
        ImageButton back = new ImageButton(backStyle);
        // Cancel saves nothing: it only plays the back sound, removes the dimmed background and
        // hides the save window.
        back.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean isSoundEnabled = ((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true);
                if (isSoundEnabled) {
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                screen.hideBackground();
                screen.saveWindow.hide();
                return false;
            }
        });
        buttonTable.add(back).padRight(60);


        ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
        nextStyle.down = new TextureRegionDrawable(game.atlas.findRegion("selectBtn"));
        nextStyle.up = new TextureRegionDrawable(game.atlas.findRegion("selectBtn"));
        nextButton = new ImageButton(nextStyle);
        nextButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean isSoundEnabled = ((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true);
                if (isSoundEnabled) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                // For an empty selected slot, the league is saved at once and the game fades to a
                // new league menu. For an occupied slot, the black image is added to this dialog
                // and the screen's confirm dialog is shown instead.
                TeamData savedTeam = ((AndroidLauncher) game.activity).loadObject("teamSelected" + selectedIndex);
                if (savedTeam == null) {
                    screen.saveLeague(game.activity);

                    game.setScreen(new FadeTransition(screen, new LeagueMenuScreen(game)));
                } else {
                    addActor(image);
                    screen.confirmDialog.dialog.show(screen.stage);
                }
                return false;
            }
        });
        buttonTable.add(nextButton).padLeft(60);

        //DELETE BUTTON
        delete.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                    if (event.toString().equals("touchDown")) {
                        // Only the selected row is rebuilt, as a single placeholder label 342
                        // wide. Null or 0 is then written under each key that slot uses: date,
                        // team, the four division lists, table mode and second team.
                        rows[selectedIndex].clearChildren();
                        Cell cell = rows[selectedIndex].add(new Label("                    Sem Dados", new Label.LabelStyle(game.font, new Color(242 / 255f, 203 / 255f, 53 / 255f, 1f))));
                        cell.width(342);
                        cell.height(45);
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
