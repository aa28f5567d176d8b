/*
 * Builds a fixed menu screen that lists five other titles, each with an install button, under a
 * header holding a back button and a coin counter. The whole scene2d layout is assembled once in
 * the constructor on a stage that shares the game's viewport. show routes input to that stage,
 * render clears the frame and draws the stage, and resize updates the shared viewport. The coin
 * count comes from the activity's preferences and is left-padded with zeros to six digits, once
 * for the label and again each frame into coinsText.
 */
package app.league;

import android.opengl.GLES20;

import app.MainGame;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidInput;

public class MoreGamesScreen implements Screen{

	public Stage stage;
	public MainGame game;
	public Table backgroundTable;
	public Image panel;
	public Table windowTable;
	public String coinsText;

	public MoreGamesScreen(MainGame game) {

		this.game = game;

		// Each instance owns a new stage, but its viewport is the game's, so resizing through the
		// game affects every screen using it.
		stage = new Stage();

		// reuse the game's viewport
		stage.viewport = game.viewport;

		// fillParent makes this table cover the stage, and top() stacks its rows from the top
		// edge; the header row and the window row are added to it in that order.
		backgroundTable = new Table(null);
		backgroundTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));
		backgroundTable.fillParent = true;
		backgroundTable.top();
		stage.root.addActor(backgroundTable);

		// A 1x1 white pixmap becomes a texture the panel image stretches to 440x740; the pixmap
		// can be disposed straight away because the texture already holds its pixels.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fillRectangle(0, 0, 1, 1);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();

		panel = new Image(texture);
		panel.setSize(440, 740);
		// Alpha 0.8 lets the background show through the panel.
		panel.color.a = (0.8f);

		Table rowTable = new Table(null);
		rowTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));

		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
		style.up = (new TextureRegionDrawable(game.atlas.findRegion("backBtn1")));
		style.down = (new TextureRegionDrawable(game.atlas.findRegion("backBtn2")));

		// Distinct up and down drawables give the back button its pressed look; the negative left
		// pad pulls it past the left edge of its cell.
		Actor backButton = new ImageButton(style);
		Cell backButtonCell = rowTable.add(backButton);
		backButtonCell.left();
		backButtonCell.padLeft(-140);

		// BackButtonListener gets this screen so it can act on it when tapped.
		backButton.addListener(new BackButtonListener(this));

		Cell rowCell = backgroundTable.add(rowTable);
		rowCell.left();
		rowCell.padLeft(-16);
		rowCell.padRight(23);

		Table tableCoin = new Table(null);
		tableCoin.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
		// Counts shorter than six digits get enough leading zeros to reach six, e.g. 42 has length
		// 2 and becomes "000042"; six or more digits stay as they are.
		String coins = String.valueOf(((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));
		if (coins.length() == 1) {

			coins = "00000"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coins.length() == 2) {

			coins = "0000"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coins.length() == 3) {

			coins = "000"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coins.length() == 4) {

			coins = "00"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coins.length() == 5) {

			coins = "0"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		}

		// The gold colour is given in 0-255 channels divided by 255 to get libGDX's 0-1 range; the
		// same colour is used for the list titles.
		Label labelCoin = new Label(coins,
				new Label.LabelStyle(game.mainFont,
						new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));

		labelCoin.setFontScale(0.9f);
		tableCoin.addActor(labelCoin);

		labelCoin.y(41, 6);

		// expandX with right() pushes the coin table to the far right of the header row, opposite
		// the back button.
		Cell coinsTableCell = backgroundTable.add(tableCoin);
		coinsTableCell.expandX();
		coinsTableCell.right();

		// Ends the header row so the window cell starts a new row below it.
		backgroundTable.row();

		windowTable = new Table(null);
		windowTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window4")));

		windowTable.clearChildren();

		Table listTable = new Table(null);

		ScrollPane.ScrollPaneStyle scrollerStyle = new ScrollPane.ScrollPaneStyle();
		NinePatch scrollBar = new NinePatch(
				game.atlas.findRegion("scrollBarre"));

		scrollerStyle.vScrollKnob = new NinePatchDrawable(scrollBar);

		// Only vertical scrolling is enabled, with a nine-patch knob; the pane gets a fixed
		// 350x500 size inside the window.
		ScrollPane scroller = new ScrollPane(listTable, scrollerStyle);
		scroller.disableX = true;
		scroller.disableY = false;
		scroller.needsLayout = true;
		scroller.c0(true);
		windowTable.add(scroller).height(500).width(350);

		// imageNames and labelTexts are parallel: entry i gives the icon region (name plus
		// "Icon"), the two-line title and the key passed to that entry's install listener. The
		// loop below runs a fixed five times, so both arrays must keep at least five entries.
		String[] imageNames = { "headSoccer", "airSoccer", "airSuperLiga", "glowSoccer",
				"ligaMxJuego" };

		String[] labelTexts = { "Futebol de\ncabeçao 2021", "Air\nFutebol", "Air\nSuperliga",
				"Futebol\nde brilho", "Liga MX\nJuego" };

		for (int i = 0; i < 5; i = i + 1) {

			Table entryTable = new Table(null);
			entryTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window3")));

			Table iconTable = new Table(null);
			entryTable.add(iconTable).left();
			// An empty 80-wide cell spaces the icon column from the install column.
			entryTable.add().width(80);

			Table installTable = new Table(null);
			entryTable.add(installTable).right();

			iconTable.add(new Image(game.atlas.findRegion(imageNames[i] + "Icon")));
			iconTable.row();

			Label titleLabel = new Label(labelTexts[i],
					new Label.LabelStyle(game.secondaryFont,
							new Color(242 / 255f, 203 / 255f, 53 / 255f, 1)));
			// Alignment value 1 is libGDX's centre alignment, so both lines of the title are
			// centred under the icon.
			titleLabel.setAlignment(1);
			iconTable.add(titleLabel);

			ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
			buttonStyle.up = (new TextureRegionDrawable(game.atlas.findRegion("installBtn")));
			buttonStyle.down = (new TextureRegionDrawable(game.atlas.findRegion("installBtn")));

			Actor linkButton = new ImageButton(buttonStyle);
			Cell installButtonCell = installTable
					.add(linkButton);
			installButtonCell.padTop(50);
			// StoreLinkListener receives the image name, which tells it which of the five entries
			// was tapped.
			linkButton.addListener(new StoreLinkListener(this, imageNames[i]));

			listTable.add(entryTable).padBottom(5);
			listTable.row();

		}

		// colspan(2) makes the window span both header cells, the back-button row and the coin
		// table.
		Cell windowCell = backgroundTable
				.add(windowTable);
		windowCell.colspan(2);
		windowCell.padTop(30);
		windowCell.height(525);

	}

	@Override
	public void hide() {
		
	}

	@Override
	public void render(float delta) {

		// The frame is cleared to opaque black before the stage acts and draws, so nothing from
		// the last frame stays behind.
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

		// Same six-digit zero padding as in the constructor, redone every frame from the current
		// preference value into coinsText.
		coinsText = String.valueOf(((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));
		if (coinsText.length() == 1) {

			coinsText = "00000"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coinsText.length() == 2) {

			coinsText = "0000"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coinsText.length() == 3) {

			coinsText = "000"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coinsText.length() == 4) {

			coinsText = "00"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		} else if (coinsText.length() == 5) {

			coinsText = "0"
					+ (((AndroidLauncher)game.activity).prefs.getInt("numberOfCoins", 0));

		}

	}

	@Override
	public void resize(int width, int height) {
		// false keeps the camera where it is rather than centring it on the new size.
		game.viewport.update(width, height, false);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void show() {

		((AndroidInput)Gdx.input).setInputProcessor(stage);

	}

	@Override
	public void resume() {
		
	}

}
