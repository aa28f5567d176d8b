/*
 * Builds a dialog that lists fifteen league save slots, read from per-slot stored data, and lets
 * the player pick, load or wipe one. Construction fills a scrollable table of slot rows, and the
 * touch listeners on those rows set selectedLiga, which the load and delete buttons then read.
 * Loading stores the slot number under "liga" and fades to the league menu. Deleting clears that
 * slot's stored data. Cancel hides the dialog through the menu screen's reference to it.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.shared.util.text.FixtureKeys;
import app.MainGame;
import app.game.TeamData;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class LoadLeagueDialog extends Dialog {
	public MainGame game;
	/**
	 * A semi-transparent white image the size of the display. It is added over the dialog only
	 * after a successful load.
	 */
	public Image background;
	public ImageButton nextButton;

	/**
	 * The selected slot, 0 to 14. Slot 0 starts out highlighted.
	 */
	public int selectedLiga = 0;

	/**
	 * Asks the ad service for an interstitial. The load button calls run() directly, so it is not
	 * queued on any actor.
	 */
	public RunnableAction interstitialAction = Actions.run(new Runnable() {
		@Override
		public void run() {
			((AndroidLauncher) game.adService).showInterstitial();
		}
	});

	@SuppressWarnings("unchecked")
	public LoadLeagueDialog(final MainGame g, final MainMenuScreen menu, Window.WindowStyle ws) {
		super("", ws);

		game = g;

		// Makes a 1x1 white texture. The pixmap can be disposed once the texture is created, while
		// the texture itself stays in use by the background image.
		Pixmap whitePixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		whitePixmap.setColor(Color.WHITE);
		whitePixmap.fillRectangle(0, 0, 1, 1);
		Texture whiteTexture = new Texture(whitePixmap);
		whitePixmap.dispose();

		background = new Image(whiteTexture);
		// Sized to the full display in pixels, at 80% opacity.
		background.setSize(((AndroidGraphics) Gdx.graphics).width, ((AndroidGraphics) Gdx.graphics).height);
		background.color.a = 0.8f;

		ImageButton.ImageButtonStyle delButtonStyle = new ImageButton.ImageButtonStyle();
		delButtonStyle.down = new TextureRegionDrawable(g.atlas.findRegion("deleteBtn"));
		delButtonStyle.up = new TextureRegionDrawable(g.atlas.findRegion("deleteBtn"));
		Actor deleteButton = new ImageButton(delButtonStyle);

		// Three rows fill the dialog: the delete button on top, the 340-high scroll list in the
		// middle, and cancel/load at the bottom.
		Table mainTable = new Table(null);
		mainTable.fillParent = true;

		addActor(mainTable);

		Table topTable = new Table(null);

		Table ligasTable = new Table(null);
		Actor ligasTableScroll = new ScrollPane(ligasTable);
		ligasTableScroll.setSize(350f, 348f);

		Table buttonTable = new Table(null);

		mainTable.add(topTable);
		mainTable.row();
		Cell cell = mainTable.add(ligasTableScroll);
		cell.padTop(10f);
		cell.padBottom(15f);
		cell.height(340f);

		mainTable.row();
		mainTable.add(buttonTable);

		cell = topTable.add(deleteButton);
		cell.padBottom(34f);
		// The negative left padding pulls the delete button far to the left of its cell.
		cell.padLeft(-310f);
		cell.padTop(-4f);

		// The slot count is fixed at 15. The loop index doubles as the slot number inside every
		// storage key.
		final EmptyTable[] cells = new EmptyTable[15];

		for (int i = 0; i < 15; i++) {
			cells[i] = new EmptyTable(g);
			ligasTable.add(cells[i]);
			ligasTable.row().padTop(5f);

			final int cellIndex = i;

			// Only events whose string form is "touchDown" act. The touched row gets the
			// highlighted background and becomes selectedLiga, and the other 14 rows go back to
			// the plain background.
			cells[i].addListener(new EventListener() {
				public boolean handle(Event e) {
					if (e.toString().equals("touchDown")) {
						cells[cellIndex].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable2")));

						selectedLiga = cellIndex;

						for (int j = 0; j < cells.length; j++) {
							if (j != cellIndex) {
								cells[j].setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable")));
							}
						}
					}
					return false;
				}
			});

			// A null team means an empty slot, which keeps whatever EmptyTable drew. Otherwise the
			// row is rebuilt with the flag, name, and optional date.
			final TeamData team = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("teamSelected", i));
			if (team != null) {
				cells[i].clearChildren();
				cells[i].o0();

				Actor flagImage = new Image(g.atlas.findRegion(team.name + "Flag"));
				// The flag keeps its aspect ratio at a height of 40. An 80x60 region gives a ratio
				// of about 1.33, so it is drawn about 53 wide.
				float ratio = flagImage.width / flagImage.height;
				cell = cells[i].add(flagImage);
				cell.height(40f);
				cell.width(40 * ratio);
				cell.padLeft(3f);

				cell = cells[i].add();
				cell.width(10);
				cell.height(45f);

				// Slot numbers are shown one-based, so slot i=2 with team "X" reads "Liga 3 - X".
				cell = cells[i].add(new Label(FixtureKeys.newBuilder("Liga ").append(i + 1).append(" - ").append(team.name).toString(),
						new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
				cell.width(145);
				cell.height(45f);

				cell = cells[i].add(
						new Label("   ", new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
				cell.width(55f);
				cell.height(45f);

				AndroidLauncher launcher = (AndroidLauncher) g.activity;
				// The save date is stored as JSON under the indexed "prefDate" key, and a missing
				// entry reads as an empty string. The date column is added only when parsing
				// yields a date.
				Date loadedDate = launcher.gson.fromJson(launcher.prefs.getString(FixtureKeys.indexedKey("prefDate", i), ""), Date.class);

				if (loadedDate != null) {
					// Puts the date on the first line and the time on the second.
					SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
					// "HH" is the 24-hour clock, so morning and evening times look apart.
					SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

					Table dateTable = new Table(null);
					dateTable.add(new Label(dateFormat.format(loadedDate),
							new Label.LabelStyle(g.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					dateTable.row();
					dateTable.add(new Label(timeFormat.format(loadedDate),
							new Label.LabelStyle(g.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					
					cell = cells[i].add(dateTable);
					cell.height(45);
					cell.padRight(-10f);

					cell = cells[i].add(
							new Label("   ", new Label.LabelStyle(g.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					cell.width(5f);
					cell.height(45f);
				}
			}
		}

		// selectedLiga is still 0 here, so the first slot starts highlighted.
		cells[selectedLiga].setBackground(new TextureRegionDrawable(g.atlas.findRegion("itemSavedTable2")));

		ImageButton.ImageButtonStyle cancelStyle = new ImageButton.ImageButtonStyle();
		cancelStyle.down = new TextureRegionDrawable(g.atlas.findRegion("cancelBtn"));
		cancelStyle.up = new TextureRegionDrawable(g.atlas.findRegion("cancelBtn"));

		Actor cancelButton = new ImageButton(cancelStyle);
		// The cancel button plays the back sound when enabled. Returning false leaves the touch
		// unclaimed.
		cancelButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent e, float arg0, float arg1, int arg2, int arg3) {
				if (((AndroidLauncher) g.activity).prefs.getBoolean("sound.enabled", true)) {
					g.assets.get("audio/backButton.wav", Sound.class).play();
				}

				// Closes this dialog, reached through the menu's leagueWindow.
				menu.leagueWindow.loadDialog.hide();

				return false;
			}
		});

		cell = buttonTable.add(cancelButton);
		cell.padRight(60);

		ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
		nextStyle.down = new TextureRegionDrawable(g.atlas.findRegion("loadBtn"));
		nextStyle.up = new TextureRegionDrawable(g.atlas.findRegion("loadBtn"));

		nextButton = new ImageButton(nextStyle);
		nextButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent e, float arg0, float arg1, int arg2, int arg3) {
				// Re-reads the selected slot's team. If the slot is empty, nothing happens: no ad,
				// no sound and no screen change.
				TeamData team = ((AndroidLauncher) g.activity).loadObject(FixtureKeys.newBuilder("teamSelected").append(selectedLiga).toString());
				if (team != null) {
					interstitialAction.run();

					if (((AndroidLauncher) g.activity).prefs.getBoolean("sound.enabled", true)) {
						g.assets.get("audio/nextButton.wav", Sound.class).play();
					}

					// Added as the dialog's last child, so it draws above everything during the
					// fade.
					LoadLeagueDialog.this.addActor(background);

					((AndroidLauncher) g.activity).prefsEditor.putInt("liga", selectedLiga);
					((AndroidLauncher) g.activity).prefsEditor.commit();

					// The slot number is committed before the league menu screen is constructed.
					g.setScreen(new FadeTransition(menu, new LeagueMenuScreen(game)));
				}
				
				return false;
			}
		});

		cell = buttonTable.add(nextButton);
		cell.padLeft(60f);

		// Swaps the selected row's content for a "Sem Dados" label, then clears that slot's date,
		// team, the four division arrays and team_2, and resets modeTable to 0. Each value is
		// keyed by the slot number. The selection and its highlight stay on that slot.
		deleteButton.addListener(new EventListener() {
			public boolean handle(Event e) {
				if (e.toString().equals("touchDown")) {
					cells[selectedLiga].clearChildren();
					Cell cell = cells[selectedLiga].add(new Label("                    Sem Dados",
							new Label.LabelStyle(g.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					cell.width(342);
					cell.height(45f);

					((AndroidLauncher) g.activity).saveDate(FixtureKeys.newBuilder("prefDate").append(selectedLiga).toString(), null);

					((AndroidLauncher) g.activity).saveObject(FixtureKeys.newBuilder("teamSelected").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD1").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD2").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD3").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD4").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveInt(FixtureKeys.newBuilder("modeTable").append(selectedLiga).toString(), 0);
					((AndroidLauncher) g.activity).saveObject(FixtureKeys.newBuilder("team_2").append(selectedLiga).toString(), null);
				}
				return false;
			}
		});

	}
}
