/*
 * Builds the new-league setup screen. It loads division, cup and tournament team lists from
 * bundled CSV files, lays out the menu buttons, coin counter and a scrollable team picker, and
 * saves a fresh league into a chosen slot. The constructor fills every team array and creates the
 * save and confirm dialogs that the later methods read. onItemSelected saves only on item 1, then
 * fades to the league menu. saveLeague stores the slot in "liga" first, because every key it
 * writes, and those written by resetMatchSettings, take that stored slot as their suffix.
 */
package app.league;

import app.MainGame;
import app.game.core.GameActivity;
import app.shared.util.text.FixtureKeys;
import com.badlogic.gdx.Gdx;
import app.game.TeamData;
import app.game.RoundRobinSchedule;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.Date;

public class LeagueSetupScreen extends BaseScreen {
    /**
     * Defaults to the first data row of liga.csv; saveLeague stores whichever team is held here
     * when it runs.
     */
    public TeamData selectedTeam;
    public TeamData[] allTeams;
    public TeamData[] teamsD1;
    public TeamData[] teamsD2;
    public TeamData[] teamsD3;
    /**
     * Fourth division as an 8 by 8 grid, filled row by row from liga.csv rows 61 onward.
     */
    public TeamData[][] teamsD4;
    public TeamData[] copaTeams;
    public TeamData[] superCopaTeams;
    public TeamData[] libertadoresTeams;
    public TeamData[] sudamericanaTeams;
    public TeamData[] recopaTeams;
    public TeamData[] worldCupTeams;
    /**
     * The first two World Cup picks, the same objects as those held in worldCupTeams.
     */
    public TeamData[] worldCupFinalists;
    /**
     * A single group of six, taken from the first six Libertadores rows and saved as a matrix
     * beside the full list.
     */
    public TeamData[][] libertadoresGroups;
    public Label selectedTeamLabel;
    public ScrollPane teamScroll;
    public Table teamTable;
    public SaveLeagueDialog saveWindow;
    public ConfirmDialog confirmDialog;

    public LeagueSetupScreen(MainGame game) {
        super(game);
        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
        try {
            // Reads the league table as text. Row 0 is a header that every parse loop below skips,
            // and String.split drops trailing empty strings, so a final newline adds no row.
            String[] lines = Gdx.files.internal("liga.csv").readString().split("\\n");
            allTeams = new TeamData[lines.length - 1];
            // Sizes are fixed: 20 teams for each upper division and an 8 by 8 fourth division
            // whose 64 teams are also copied into the 64 cup slots. Rows past 124 overflow these
            // arrays and end in the catch below.
            copaTeams = new TeamData[64];
            teamsD1 = new TeamData[20];
            teamsD2 = new TeamData[20];
            teamsD3 = new TeamData[20];
            teamsD4 = new TeamData[8][8];
            int row = 0;
            int col = 0;
            for (int line = 0; line < lines.length; ++line) {
                if (line > 0) {
                    String[] fields = lines[line].split(";");
                    // Columns 0 and 2 are passed as the first two constructor arguments, column 1
                    // is parsed as a float, and the 1-based row number becomes the team's index.
                    allTeams[line - 1] = new TeamData(fields[0], fields[2], line, Float.valueOf(fields[1]));
                    // Rows 1 to 20 go to division one with form 0, rows 21 to 40 to division two
                    // with form 20, and rows 41 to 60 to division three with form 40; for example,
                    // row 25 lands in teamsD2[4].
                    if (line <= 20) {
                        teamsD1[line - 1] = allTeams[line - 1];
                        teamsD1[line - 1].form = 0;
                    } else if (line <= 40) {
                        teamsD2[line - 21] = allTeams[line - 1];
                        teamsD2[line - 21].form = 20;
                    } else if (line <= 60) {
                        teamsD3[line - 41] = allTeams[line - 1];
                        teamsD3[line - 41].form = 40;
                    } else {
                        // Later rows fill the grid left to right, wrapping every eight: row 61
                        // goes to [0][0], row 68 to [0][7] and row 69 to [1][0].
                        teamsD4[row][col] = allTeams[line - 1];
                        teamsD4[row][col].form = 60;
                        ++col;
                        if (col == 8) {
                            ++row;
                            col = 0;
                        }
                    }
                    // The fourth-division teams also make up the cup field.
                    if (line > 60) {
                        copaTeams[line - 61] = allTeams[line - 1];
                    }
                }
            }
            // The next five files share the liga.csv layout, with a header row and the same column
            // order, but each builds its own TeamData objects, separate from allTeams.
            lines = Gdx.files.internal("superCopa.csv").readString().split("\\n");
            superCopaTeams = new TeamData[lines.length - 1];
            for (int line = 0; line < lines.length; ++line) {
                if (line > 0) {
                    String[] fields = lines[line].split(";");
                    superCopaTeams[line - 1] = new TeamData(fields[0], fields[2], line, Float.valueOf(fields[1]));
                }
            }
            lines = Gdx.files.internal("recopa.csv").readString().split("\\n");
            recopaTeams = new TeamData[lines.length - 1];
            for (int line = 0; line < lines.length; ++line) {
                if (line > 0) {
                    String[] fields = lines[line].split(";");
                    recopaTeams[line - 1] = new TeamData(fields[0], fields[2], line, Float.valueOf(fields[1]));
                }
            }
            lines = Gdx.files.internal("libertadores.csv").readString().split("\\n");
            libertadoresTeams = new TeamData[lines.length - 1];
            // Only the first six Libertadores rows form the single stored group; row 6 fills
            // [0][5].
            libertadoresGroups = new TeamData[1][6];
            for (int line = 0; line < lines.length; ++line) {
                if (line > 0) {
                    String[] fields = lines[line].split(";");
                    libertadoresTeams[line - 1] = new TeamData(fields[0], fields[2], line, Float.valueOf(fields[1]));
                    if (line < 7) {
                        libertadoresGroups[0][line - 1] = libertadoresTeams[line - 1];
                    }
                }
            }
            lines = Gdx.files.internal("sudamericana.csv").readString().split("\\n");
            sudamericanaTeams = new TeamData[lines.length - 1];
            for (int line = 0; line < lines.length; ++line) {
                if (line > 0) {
                    String[] fields = lines[line].split(";");
                    sudamericanaTeams[line - 1] = new TeamData(fields[0], fields[2], line, Float.valueOf(fields[1]));
                }
            }
            lines = Gdx.files.internal("worldCup.csv").readString().split("\\n");
            // The World Cup pool stays local, and only the random picks leave this block.
            TeamData[] pool = new TeamData[lines.length - 1];
            for (int line = 0; line < lines.length; ++line) {
                if (line > 0) {
                    String[] fields = lines[line].split(";");
                    pool[line - 1] = new TeamData(fields[0], fields[2], line, Float.valueOf(fields[1]));
                }
            }
            // Pick one team at random from each group of four; the last slot is a placeholder.
            worldCupTeams = new TeamData[7];
            int poolIndex = 0;
            int offset = 0;
            // Six picks are made, one from each consecutive block of four pool entries, so the
            // pool needs at least 24 rows. MathUtils.random(int, int) includes both ends, so pick
            // 2 with offset 8 draws from pool[8] to pool[11].
            while (poolIndex < worldCupTeams.length - 1) {
                worldCupTeams[poolIndex] = pool[MathUtils.random(offset, offset + 3)];
                // Replaces the index read from the file with the slot position, so the picks are
                // numbered 0 to 5.
                worldCupTeams[poolIndex].index = poolIndex;
                ++poolIndex;
                offset += 4;
            }
            worldCupTeams[worldCupTeams.length - 1] = new TeamData("xxxxxx", "xxxxxx", worldCupTeams.length - 1, 0.0f);
            // The first two picks double as the stored finalists and share the same TeamData
            // objects.
            worldCupFinalists = new TeamData[2];
            for (int i = 0; i < worldCupFinalists.length; ++i) {
                worldCupFinalists[i] = worldCupTeams[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The save dialog gets its own window background and the game font for its title, and it
        // is also given this screen.
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("saveWindow"));
        windowStyle.titleFont = game.font;
        saveWindow = new SaveLeagueDialog(game, this, windowStyle);
        // Top bar holds the home button, then two empty cells as wide as the home button, then the
        // next button.
        Table buttonTable = new Table(null);
        buttonTable.setBackground(new TextureRegionDrawable(this.game.atlas.findRegion("tableButtons")));
        Cell buttonTableCell = rootTable.add(buttonTable);
        buttonTableCell.left();
        buttonTableCell.padLeft(-16.0f);
        buttonTableCell.padRight(23.0f);
        buttonTableCell.width(315.0f);
        ImageButton.ImageButtonStyle homeButtonStyle = new ImageButton.ImageButtonStyle();
        homeButtonStyle.up = new TextureRegionDrawable(this.game.atlas.findRegion("homeBtn1"));
        homeButtonStyle.down = new TextureRegionDrawable(this.game.atlas.findRegion("homeBtn2"));
        Actor homeButton = new ImageButton(homeButtonStyle);
        Cell homeButtonCell = buttonTable.add(homeButton);
        homeButtonCell.padRight(5.0f);
        homeButtonCell.padLeft(15.0f);
        Cell spacerLeft = buttonTable.add();
        spacerLeft.width(homeButton.width);
        spacerLeft.padRight(5.0f);
        Cell spacerRight = buttonTable.add();
        spacerRight.width(homeButton.width);
        spacerRight.padRight(5.0f);
        ImageButton.ImageButtonStyle nextButtonStyle = new ImageButton.ImageButtonStyle();
        nextButtonStyle.up = new TextureRegionDrawable(this.game.atlas.findRegion("nextBtn1"));
        nextButtonStyle.down = new TextureRegionDrawable(this.game.atlas.findRegion("nextBtn2"));
        Actor nextButton = new ImageButton(nextButtonStyle);
        buttonTable.add(nextButton);
        homeButton.addListener(new ReturnToMenuListener(this));
        nextButton.addListener(new OpenSaveWindowListener(this));
        Table creditTable = new Table(null);
        creditTable.setBackground(new TextureRegionDrawable(this.game.atlas.findRegion("tableCoin")));
        // The coin total comes from the launcher preferences under numberOfCoins and reads as 0
        // when never stored; this cast needs the activity to be an AndroidLauncher.
        String creditString = String.valueOf(((AndroidLauncher) this.game.activity).prefs.getInt("numberOfCoins", 0));
        // Left-pad the coin count with zeros to six digits.
        String padding = "";
        // A count of 42 has length 2, so four zeros are added, giving 000042; a count with six or
        // more digits gets no padding.
        for (int length = creditString.length(); length < 6; ++length) {
            padding = FixtureKeys.concat(padding, "0");
        }
        String paddedCredits = FixtureKeys.concat(padding, creditString);
        Label.LabelStyle creditLabelStyle = new Label.LabelStyle(this.game.coinFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f));
        coinsLabel = new Label(paddedCredits, creditLabelStyle);
        coinsLabel.setFontScale(0.9f);
        creditTable.addActor(coinsLabel);
        coinsLabel.y(41.0f, 6.0f);
        Cell creditCell = rootTable.add(creditTable);
        creditCell.expandX();
        creditCell.right();
        creditCell.width(116.0f);
        rootTable.row();
        // The title logo spans both columns, below the button bar and coin box row.
        Image titleImage = new Image(game.atlas.findRegion("LigaLogo"));
        Cell titleCell = rootTable.add(titleImage);
        titleCell.colspan(2);
        titleCell.padTop(80.0f);
        titleCell.padBottom(50.0f);
        rootTable.row();
        // The team area holds a header image, the scrolling team row, and then the selected team's
        // short name.
        Table teamAreaTable = new Table(null);
        teamAreaTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("teamSelectionTable")));
        rootTable.add(teamAreaTable).colspan(2);
        Image chooseImage = new Image(game.atlas.findRegion("yourTeamText"));
        teamAreaTable.add(chooseImage).padBottom(3.0f);
        teamAreaTable.row();
        teamTable = new Table(null);
        // Every team entry is added to one table row with no row breaks, so the scroll pane
        // scrolls across them.
        teamScroll = new ScrollPane(teamTable);
        teamTable.clearChildren();
        // The default selection matches the entry marked as selected below, so the label and the
        // highlighted entry agree before any tap.
        selectedTeam = allTeams[0];
        Table[] teamEntries = new Table[allTeams.length];
        // Each entry draws the atlas region named after its team and holds a noSelect button; its
        // listener receives this screen, the entry's position and the whole entry array.
        for (int i = 0; i < teamEntries.length; ++i) {
            teamEntries[i] = new Table(null);
            teamEntries[i].setBackground(new TextureRegionDrawable(this.game.atlas.findRegion(allTeams[i].name)));
            ImageButton selectButton = new ImageButton(new TextureRegionDrawable(this.game.atlas.findRegion("noSelect")));
            teamEntries[i].add(selectButton);
            teamEntries[i].addListener(new TeamSelectListener(this, i, teamEntries));
            teamTable.add(teamEntries[i]);
        }
        // The first entry's noSelect button is swapped for a select button to show the default
        // choice.
        teamEntries[0].clearChildren();
        ImageButton selectedButton = new ImageButton(new TextureRegionDrawable(this.game.atlas.findRegion("select")));
        teamEntries[0].add(selectedButton);
        teamAreaTable.add(teamScroll);
        teamAreaTable.row();
        Label.LabelStyle teamLabelStyle = new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f));
        // Shows the default team's shortName; the label is kept in a field so it can be reached
        // outside the constructor.
        selectedTeamLabel = new Label(selectedTeam.shortName, teamLabelStyle);
        Cell teamLabelCell = teamAreaTable.add(selectedTeamLabel);
        teamLabelCell.padTop(2.0f);
        // Built after saveWindow, which it receives, together with the saveLigaText atlas key, an
        // overwrite prompt and the number 1.
        confirmDialog = new ConfirmDialog(saveWindow, "saveLigaText", "Você tem certeza que\nvocê quer sobrescrever\nesta Liga ?", 1);
    }

    /**
     * Only item 1 acts: it writes the new league into the slot chosen in the save window and then
     * fades to a new LeagueMenuScreen. Any other item is ignored.
     */
    @Override
    public void onItemSelected(int item) {
        if (item == 1) {
            this.saveLeague(this.game.activity);
            this.game.setScreen(new FadeTransition(this, new LeagueMenuScreen(this.game)));
        }
    }

    /**
     * Writes a fresh league into the slot given by saveWindow.selectedIndex: division and
     * modeTable set to 0, every team array from the constructor, round counters and play flags
     * through FixtureKeys, a fixed TeamData as the Libertadores winner, the current date, default
     * match settings, and three RoundRobinSchedule records built with 20, 8 and 4. Each key ends
     * with the slot number, so slot 2 writes division2, teamsLigaD12 and so on. In nested
     * putIntAndNextKey calls, the innermost runs first, and its returned key becomes the key
     * argument of the enclosing call.
     */
    public void saveLeague(GameActivity context) {
        // The slot comes from the save dialog and is committed before any other write.
        int leagueIndex = saveWindow.selectedIndex;
        ((AndroidLauncher) context).prefsEditor.putInt("liga", leagueIndex);
        ((AndroidLauncher) context).prefsEditor.commit();
        // Re-reads the committed slot so that this method and resetMatchSettings build their keys
        // from the same stored value.
        leagueIndex = ((AndroidLauncher) context).prefs.getInt("liga", 0);
        ((AndroidLauncher) context).saveInt("division" + leagueIndex, 0);
        ((AndroidLauncher) context).saveInt("modeTable" + leagueIndex, 0);
        ((AndroidLauncher) context).saveObject("teamSelected" + leagueIndex, selectedTeam);
        ((AndroidLauncher) context).saveObjectArray("teamsLigaD1" + leagueIndex, teamsD1);
        ((AndroidLauncher) context).saveObjectArray("teamsLigaD2" + leagueIndex, teamsD2);
        ((AndroidLauncher) context).saveObjectArray("teamsLigaD3" + leagueIndex, teamsD3);
        ((AndroidLauncher) context).saveMatrix("teamsLigaD4" + leagueIndex, teamsD4);
        ((AndroidLauncher) context).saveObjectArray(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, FixtureKeys.putIntAndNextKey((AndroidLauncher) context, FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "week" + leagueIndex, 0, "matchWeek", leagueIndex), 0, "roundLigaD4", leagueIndex), 0, "teamsCopa", leagueIndex), copaTeams);
        ((AndroidLauncher) context).saveObjectArray("allTeamsCopa" + leagueIndex, allTeams);
        ((AndroidLauncher) context).saveBoolean(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "roundCopa" + leagueIndex, 0, "playCopa", leagueIndex), false);
        ((AndroidLauncher) context).saveBoolean("isAwayBrazilCup" + leagueIndex, false);
        ((AndroidLauncher) context).saveObjectArray("teamsSuperCopa" + leagueIndex, superCopaTeams);
        ((AndroidLauncher) context).saveBoolean(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "roundSuperCopa" + leagueIndex, 0, "playSuperCopa", leagueIndex), false);
        ((AndroidLauncher) context).saveMatrix("teamsLibertadores" + leagueIndex, libertadoresGroups);
        ((AndroidLauncher) context).saveObjectArray("allTeamsLibertadores" + leagueIndex, libertadoresTeams);
        ((AndroidLauncher) context).saveBoolean(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "roundLibertadores" + leagueIndex, 0, "playLibertadores", leagueIndex), false);
        ((AndroidLauncher) context).saveObjectArray("teamsSudamericana" + leagueIndex, sudamericanaTeams);
        ((AndroidLauncher) context).saveObjectArray("allTeamsSudamericana" + leagueIndex, sudamericanaTeams);
        ((AndroidLauncher) context).saveBoolean(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "roundSudamericana" + leagueIndex, 0, "playSudamericana", leagueIndex), false);
        ((AndroidLauncher) context).saveObjectArray("teamsRecopa" + leagueIndex, recopaTeams);
        ((AndroidLauncher) context).saveBoolean(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "roundRecopa" + leagueIndex, 0, "playRecopa", leagueIndex), false);
        ((AndroidLauncher) context).saveObjectArray("allTeamsWorldCup" + leagueIndex, worldCupTeams);
        ((AndroidLauncher) context).saveObjectArray("teamsWorldCup" + leagueIndex, worldCupFinalists);
        ((AndroidLauncher) context).saveObject("libertadoresWinner" + leagueIndex, new TeamData("Flamengo", "Flamengo", 0, 6.0f));
        ((AndroidLauncher) context).saveBoolean(FixtureKeys.putIntAndNextKey((AndroidLauncher) context, "roundWorldCup" + leagueIndex, 0, "playWorldCup", leagueIndex), false);
        // Stamps the slot with its creation time under prefDate.
        Date currentDate = new Date(System.currentTimeMillis());
        ((AndroidLauncher) context).saveDate("prefDate" + leagueIndex, currentDate);
        // Resets match settings only after "liga" holds the new slot, since resetMatchSettings reads it.
        this.resetMatchSettings(context);
        ((AndroidLauncher) context).saveRecord("prefFixtures" + leagueIndex, new RoundRobinSchedule(20));
        ((AndroidLauncher) context).saveRecord("prefFixturesD4" + leagueIndex, new RoundRobinSchedule(8));
        ((AndroidLauncher) context).saveRecord("fixturesLibertadores" + leagueIndex, new RoundRobinSchedule(4));
    }

    // Resets the match settings of the current league slot to their defaults.
    public void resetMatchSettings(GameActivity context) {
        // Reads the slot that saveLeague committed; with nothing stored, it falls back to slot 0.
        int currentIndex = ((AndroidLauncher) context).prefs.getInt("liga", 0);
        // Starting key for a chain that writes each setting as an index and name pair (stadium,
        // level, match time, time, ball, net, end-match mode), passing 0 for each index and the
        // listed default for each name. The innermost call runs first, each call returns the key
        // for the one enclosing it, and the outermost saveInt writes 0 under the key built from
        // indexEndMatchMode.
        String currentKey = FixtureKeys.indexedKey("indexStadium", currentIndex);
        ((AndroidLauncher) context).saveInt(FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putIntAndNextKey((AndroidLauncher) context,
                FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putIntAndNextKey((AndroidLauncher) context,
                FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putIntAndNextKey((AndroidLauncher) context,
                FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putIntAndNextKey((AndroidLauncher) context,
                FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putIntAndNextKey((AndroidLauncher) context,
                FixtureKeys.putStringNextKey((AndroidLauncher) context,
                FixtureKeys.putIntAndNextKey((AndroidLauncher) context, currentKey, 0, "nameStadium", currentIndex),
                "campo1", "indexLevel", currentIndex), 0, "nameLevel", currentIndex), "Fácil", "indexMatchTime",
                currentIndex), 0, "nameMatchTime", currentIndex), "90 s", "indexTime", currentIndex), 0, "nameTime",
                currentIndex), "Noite", "indexBall", currentIndex), 0, "nameBall", currentIndex), "ball1", "nameNet",
                currentIndex), "net1", "indexNet", currentIndex), 0, "endMatchMode", currentIndex), "PK",
                "indexEndMatchMode", currentIndex), 0);
    }
}
