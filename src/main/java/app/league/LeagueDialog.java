package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import core.GameContext;
import app.shared.util.text.FixtureKeys;
import app.MainGame;
import app.game.TeamData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dialog listing the 15 league save slots; one slot is selected, and it can be loaded or cleared.
 */
public class LeagueDialog extends c.c.a.v.a.k.c_2 {
	public MainGame game;
	public c.c.a.v.a.k.f background;
	public ImageButton nextButton;

	/**
	 * Index of the highlighted slot, 0 to 14. Load and delete both build their storage keys from
	 * it, so it must stay within cells.
	 */
	public int selectedLiga = 0;

	/**
	 * Created once and run when a saved league is loaded, so the interstitial is shown at that
	 * moment.
	 */
	public c.c.a.v.a.j.d_2 transitionAction = GameContext.run(new Runnable() {
		@Override
		public void run() {
			((AndroidLauncher) game.adService).showInterstitial();
		}
	});

	@SuppressWarnings("unchecked")
	public LeagueDialog(final MainGame g, final MainMenuScreen menu, Window.WindowStyle ws) {
		super("", ws);

		game = g;

		// A 1x1 white texture; it is stretched to full screen and faded to 0.8 alpha to dim
		// whatever is behind it.
		c.c.a.q.h whitePixmap = new c.c.a.q.h(1, 1, c.c.a.q.h.b_2.RGBA8888);
		whitePixmap.z(Color.i);
		whitePixmap.o(0, 0, 1, 1);
		c.c.a.q.j whiteTexture = new c.c.a.q.j(whitePixmap);
		// The pixmap is released once the texture holds its pixels.
		whitePixmap.m();

		background = new c.c.a.v.a.k.f(whiteTexture);
		// Sized to the current screen size at construction; a later resize does not update it.
		background.H(((c.c.a.o.a.m) GameContext.graphics).b, ((c.c.a.o.a.m) GameContext.graphics).c_4);
		background.o.d = 0.8f;

		ImageButton.ImageButtonStyle delButtonStyle = new ImageButton.ImageButtonStyle();
		delButtonStyle.down = new c.c.a.v.a.l.m(g.atlas.d("deleteBtn"));
		delButtonStyle.up = new c.c.a.v.a.l.m(g.atlas.d("deleteBtn"));
		c.c.a.v.a.b_2 deleteButton = new ImageButton(delButtonStyle);

		c.c.a.v.a.k.j ratingTable = new c.c.a.v.a.k.j(null);
		ratingTable.x = true;

		L(ratingTable);

		c.c.a.v.a.k.j leftTable = new c.c.a.v.a.k.j(null);

		c.c.a.v.a.k.j ligasTable = new c.c.a.v.a.k.j(null);
		c.c.a.v.a.b_2 ligasTableScroll = new ScrollPane(ligasTable);
		ligasTableScroll.H(350f, 348f);

		c.c.a.v.a.k.j buttonTable = new c.c.a.v.a.k.j(null);

		ratingTable.a0(leftTable);
		ratingTable.s0();
		c.c.a.v.a.k.b_2 ratingCell = ratingTable.a0(ligasTableScroll);
		ratingCell.j(10f);
		ratingCell.g(15f);
		ratingCell.d(340f);

		ratingTable.s0();
		ratingTable.a0(buttonTable);

		// The negative offsets pull the delete button up over the list.
		ratingCell = leftTable.a0(deleteButton);
		ratingCell.g(34f);
		ratingCell.h(-310f);
		ratingCell.j(-4f);

		// Exactly 15 slots; the loop bound, the key suffixes and selectedLiga all share this
		// range.
		final EmptyTable[] cells = new EmptyTable[15];

		for (int i = 0; i < 15; i++) {
			cells[i] = new EmptyTable(g);
			ligasTable.a0(cells[i]);
			ligasTable.s0().j(5f);

			final int cellIndex = i;

			cells[i].m(new c.c.a.v.a.d_2() {
				public boolean a(c.c.a.v.a.c_2 e) {
					// Only touchDown is handled, so a highlight change happens once per press.
					if (e.toString().equals("touchDown")) {
						cells[cellIndex].t0(new c.c.a.v.a.l.m(game.atlas.d("itemSavedTable2")));

						selectedLiga = cellIndex;

						// Every other cell is reset, so only one slot is highlighted at a time.
						for (int j = 0; j < cells.length; j++) {
							if (j != cellIndex) {
								cells[j].t0(new c.c.a.v.a.l.m(game.atlas.d("itemSavedTable")));
							}
						}
					}
					// Returning false leaves the event unhandled.
					return false;
				}
			});

			// Empty slots (no saved team) keep the default look and get no flag, name or date.
			final TeamData team = ((AndroidLauncher) game.activity).loadObject(FixtureKeys.indexedKey("teamSelected", i));
			if (team != null) {
				cells[i].r0();
				cells[i].o0();

				c.c.a.v.a.b_2 flagImage = new c.c.a.v.a.k.f(g.atlas.d(team.name + "Flag"));
				// Flag width comes from the image's aspect ratio at a fixed height of 40. For a
				// ratio of 1.5 the width is 60.
				float ratio = flagImage.k_2 / flagImage.l;
				ratingCell = cells[i].a0(flagImage);
				ratingCell.d(40f);
				ratingCell.o(40 * ratio);
				ratingCell.h(3f);

				ratingCell = cells[i].Z();
				ratingCell.o(10);
				ratingCell.d(45f);

				// Slot numbers start at 1 for display, so index 0 shows as "Liga 1".
				ratingCell = cells[i].a0(new Label(FixtureKeys.newBuilder("Liga ").append(i + 1).append(" - ").append(team.name).toString(),
						new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
				ratingCell.o(145);
				ratingCell.d(45f);

				ratingCell = cells[i].a0(
						new Label("   ", new Label.LabelStyle(game.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
				ratingCell.o(55f);
				ratingCell.d(45f);

				AndroidLauncher launcher = (AndroidLauncher) g.activity;
				// Reads the save date stored as JSON under prefDate<i>. If the key is missing, the
				// empty default is parsed instead.
				Date loadedDate = launcher.gson.fromJson(launcher.prefs.getString(FixtureKeys.indexedKey("prefDate", i), ""), Date.class);

				if (loadedDate != null) {
					SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
					// "HH" is the 24-hour clock, so morning and evening times look apart.
					SimpleDateFormat dtTime = new SimpleDateFormat("HH:mm:ss");

					c.c.a.v.a.k.j dateTable = new c.c.a.v.a.k.j(null);
					dateTable.a0(new Label(dt.format(loadedDate),
							new Label.LabelStyle(g.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					dateTable.s0();
					dateTable.a0(new Label(dtTime.format(loadedDate),
							new Label.LabelStyle(g.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					
					ratingCell = cells[i].a0(dateTable);
					ratingCell.d(45);
					ratingCell.i(-10f);

					ratingCell = cells[i].a0(
							new Label("   ", new Label.LabelStyle(g.smallFont, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					ratingCell.o(5f);
					ratingCell.d(45f);
				}
			}
		}

		// Slot 0 is highlighted at start, to match the initial value of selectedLiga.
		cells[selectedLiga].t0(new c.c.a.v.a.l.m(g.atlas.d("itemSavedTable2")));

		ImageButton.ImageButtonStyle cancelStyle = new ImageButton.ImageButtonStyle();
		cancelStyle.down = new c.c.a.v.a.l.m(g.atlas.d("cancelBtn"));
		cancelStyle.up = new c.c.a.v.a.l.m(g.atlas.d("cancelBtn"));

		c.c.a.v.a.b_2 cancelButton = new ImageButton(cancelStyle);
		cancelButton.m(new c.c.a.v.a.g() {
			public boolean i(c.c.a.v.a.f e, float arg0, float arg1, int arg2, int arg3) {
				if (((AndroidLauncher) g.activity).prefs.getBoolean("sound.enabled", true)) {
					g.assets.i("audio/backButton.wav", c.c.a.n.b_2.class).K();
				}

				// Closes this dialog, reached through the menu's leagueWindow.
				menu.leagueWindow.saveDialog.v0();

				return false;
			}
		});

		ratingCell = buttonTable.a0(cancelButton);
		ratingCell.i(60);

		ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
		nextStyle.down = new c.c.a.v.a.l.m(g.atlas.d("loadBtn"));
		nextStyle.up = new c.c.a.v.a.l.m(g.atlas.d("loadBtn"));

		nextButton = new ImageButton(nextStyle);
		nextButton.m(new c.c.a.v.a.g() {
			public boolean i(c.c.a.v.a.f e, float arg0, float arg1, int arg2, int arg3) {
				// This key is built the same way as the key read when the cells were filled, so it
				// finds the same saved team.
				TeamData team = ((AndroidLauncher) g.activity).loadObject(FixtureKeys.newBuilder("teamSelected").append(selectedLiga).toString());
				// Loading an empty slot does nothing.
				if (team != null) {
					transitionAction.e();

					if (((AndroidLauncher) g.activity).prefs.getBoolean("sound.enabled", true)) {
						g.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();
					}

					// The dim overlay is added before the transition so it covers the dialog
					// during the fade.
					LeagueDialog.this.L(background);

					((AndroidLauncher) g.activity).prefsEditor.putInt("liga", selectedLiga);
					((AndroidLauncher) g.activity).prefsEditor.commit();

					// The selected slot is committed first, so the next screen can read "liga".
					g.setScreen(new FadeTransition(menu, new LeagueMenuScreen(game)));
				}
				
				return false;
			}
		});

		ratingCell = buttonTable.a0(nextButton);
		ratingCell.h(60f);

		deleteButton.m(new c.c.a.v.a.d_2() {
			public boolean a(c.c.a.v.a.c_2 e) {
				if (e.toString().equals("touchDown")) {
					// The cell is cleared in place to show "Sem Dados". The delete does not change
					// selectedLiga.
					cells[selectedLiga].r0();
					c.c.a.v.a.k.b_2 ratingCell = cells[selectedLiga].a0(new Label("                    Sem Dados",
							new Label.LabelStyle(g.font, new Color(0.9490196f, 0.79607844f, 0.20784314f, 1.0f))));
					ratingCell.o(342);
					ratingCell.d(45f);

					((AndroidLauncher) g.activity).saveDate(FixtureKeys.newBuilder("prefDate").append(selectedLiga).toString(), null);

					((AndroidLauncher) g.activity).saveObject(FixtureKeys.newBuilder("teamSelected").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD1").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD2").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD3").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveObjectArray(FixtureKeys.newBuilder("teamsLigaD4").append(selectedLiga).toString(), null);
					((AndroidLauncher) g.activity).saveInt(FixtureKeys.newBuilder("modeTable").append(selectedLiga).toString(), 0);
					((AndroidLauncher) g.activity).saveObject(FixtureKeys.newBuilder("team_2").append(selectedLiga).toString(), null);
				}
				// Every stored key for this slot is cleared, so a later load finds no team and is
				// refused.
				return false;
			}
		});

	}
}
