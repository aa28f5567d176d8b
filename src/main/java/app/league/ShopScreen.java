/*
 * Builds the shop screen: a top bar with a home button and a six-digit coin count, then a
 * scrolling list with one row per item. The rows come from four parallel arrays read at the same
 * index, and each row's button gets a BuyItemListener. That listener stores the chosen button,
 * unlock key and price in the pending fields and opens a dialog. When option 3 arrives,
 * onItemSelected reads those fields back, hides the button, saves the unlock and deducts the
 * price. Rows whose unlock key is already true start with their button hidden.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class ShopScreen extends BaseScreen {
	/**
	 * Static, so shared by every ShopScreen instance; BuyItemListener sets it just before a
	 * confirmation dialog, and onItemSelected reads it.
	 */
	public static String pendingUnlockKey;
	public static int pendingPrice;
	public ImageButton pendingBuyButton;
	/**
	 * When the video-ad row is touched, BuyItemListener calls run() on this action directly,
	 * asking the launcher for a rewarded video.
	 */
	public RunnableAction videoAdAction = Actions.run(new Runnable() {
		@Override
		public void run() {
			((AndroidLauncher) ShopScreen.this.game.adService).showRewardedVideo(true);
		}
	});
	public Table windowTable;

	public ShopScreen(final MainGame game) {
		super(game);

		rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));

		Table buttonsTable = new Table(null);
		buttonsTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));

		Cell buttonsCell = rootTable.add(buttonsTable);
		buttonsCell.left();
		buttonsCell.padLeft(-16);
		buttonsCell.padRight(23);
		// 500 * 0.63 gives a fixed bar width of 315.
		buttonsCell.width(500 * 0.63f);

		ImageButton.ImageButtonStyle homeButtonStyle = new ImageButton.ImageButtonStyle();
		homeButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("homeBtn1"));
		homeButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("homeBtn2"));

		Actor homeButton = new ImageButton(homeButtonStyle);
		Cell homeButtonCell = buttonsTable.add(homeButton);
		homeButtonCell.padRight(5);
		homeButtonCell.padLeft(15);

		// Each of the three empty cells below takes the home button's current width plus a 5-unit
		// gap, holding space in the bar.
		float homeButtonWidth = homeButton.width;
		for(int i=0; i<3; i++){
			Cell spacerCell = buttonsTable.add();
			spacerCell.width(homeButtonWidth);
			spacerCell.padLeft(5);
		}

		homeButton.addListener(new ShopBackListener(this));

		Table coinTable = new Table(null);
		coinTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));

		// Pad the coin count with leading zeros to six digits
		String coinText = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
		// Prepends zeros until the text is six characters: 42 becomes "000042", and counts of six
		// or more digits are left as they are.
		while(coinText.length() < 6){
			coinText = "0"+coinText;
		}

		coinsLabel = new Label(coinText, new Label.LabelStyle(game.font, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
		coinsLabel.setFontScale(0.9f);
		coinTable.addActor(coinsLabel);

		coinsLabel.y(41,6);

		Cell coinCell = rootTable.add(coinTable);
		coinCell.expandX();
		coinCell.right();
		coinCell.width(116);

		rootTable.row();


		windowTable = new Table(null);
		windowTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window4")));
		windowTable.clearChildren();

		Table itemsTable = new Table(null);

		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.vScrollKnob = new NinePatchDrawable(new NinePatch(
				game.atlas.findRegion("scrollBarre")));

		// Only vertical scrolling is enabled, and the list scrolls inside a 350 by 500 cell.
		ScrollPane scrollPane = new ScrollPane(itemsTable, scrollPaneStyle);
		scrollPane.disableX = true;
		scrollPane.disableY = false;
		scrollPane.needsLayout = true;

		scrollPane.c0(true);

		Cell scrollPaneCell = windowTable.add(scrollPane);
		scrollPaneCell.height(500);
		scrollPaneCell.width(350);

		// Four parallel arrays: index i of images, titles, prices and unlock keys describes one
		// item. An item must be added or removed at the same position in all four, because the
		// loop runs to this array's length and reads the others at i.
		final String[] shopItemsImages = {"watchVideoAd", "ball2Image", 
				"ball3Image", "ball4Image",
				"ball5Image", "net2Image",
				"net3Image", "net4Image",
				"net5Image", "net6Image", "campo4Icon", "campo5Icon",
				"campo6Icon", "campo7Icon",
				"campo8Icon",
				"removeCards", "packLogoSerieA", "packLogoSerieB",
				"packLogoSerieC", "packLogoSerieD", "goldGoalImage",
		};

		String[] shopItemsTitle = {"Assistir Anúncio\nde Vídeo",
				"Bola 2", "Bola 3",
				"Bola 4", "Bola 5",
				"Rede 2", "Rede 3", "Rede 4",
				"Rede 5", "Rede 6",
				"Campo 4", "Campo 5",
				"Campo 6", "Campo 7",
				"Campo 8",
				"Remover os\ncartões",
				"Logo em campo\nPacote Série A",
				"Logo em campo\nPacote Série B",
				"Logo em campo\nPacote Série C",
				"Logo em campo\nPacote Série D",
				"Morte Súbita",};

		// Prices are in coins. The video-ad row's 5 is only displayed, since BuyItemListener runs
		// the ad for that row without checking coins.
		int[] shopItemsPrice = {5, 80, 80, 80, 80,
				100, 100, 100,
				100, 100,
				100, 100, 100, 100,
				100, 800, 500, 500,
				500, 800, 400,
		};

		// Preference keys; true means bought, which hides the row's button.
		final String[] unlockedKeys = {"videoAd", "isBall2Unlocked",
				"isBall3Unlocked", "isBall4Unlocked",
				"isBall5Unlocked", "isNet2Unlocked",
				"isNet3Unlocked", "isNet4Unlocked",
				"isNet5Unlocked", "isNet6Unlocked",
				"isCampo4Unlocked", "isCampo5Unlocked", "isCampo6Unlocked",
				"isCampo7Unlocked", "isCampo8Unlocked",
				"isRemoveCardsUnlocked", "isPackLogosSerieAUnlocked",
				"isPackLogosSerieBUnlocked", "isPackLogosSerieCUnlocked",
				"isPackLogosSerieDUnlocked", "isGoldGoalUnlocked",
		};

		for(int i=0; i<shopItemsImages.length; i++){
			final String itemImage = shopItemsImages[i];
			final String itemTitle = shopItemsTitle[i];
			final int itemCoinValue = shopItemsPrice[i];
			final String unlockKey = unlockedKeys[i];

			Table itemTable = new Table(null);
			itemTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window3")));

			Table iconTable = new Table(null);
			itemTable.add(iconTable).left();

			// The gap between icon and price narrows from 80 to 70 for prices of 100 or more.
			if(itemCoinValue < 100){
				itemTable.add().width(80);
			}else{
				itemTable.add().width(70);
			}

			Table buyTable = new Table(null);
			itemTable.add(buyTable).right();

			iconTable.add(new Image(game.atlas.findRegion(itemImage)));
			iconTable.row();

			Label titleLabel = new Label(itemTitle, new Label.LabelStyle(game.bodyFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
			// 1 is libGDX's Align.center, so two-line titles are centred.
			titleLabel.setAlignment(1);
			
			iconTable.add(titleLabel);

			Table priceTable = new Table(null);
			priceTable.add(new Label(String.valueOf(itemCoinValue), new Label.LabelStyle(game.numberFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f))));
			priceTable.add(new Image(game.atlas.findRegion("largeCoin"))).padLeft(10);

			// The left pad shrinks as the price gets longer: 5 gets 50, 80 gets 35, and 100 or
			// more gets 30.
			if(itemCoinValue < 10){
				buyTable.add(priceTable).padLeft(50);
			}else if(itemCoinValue < 100){
				buyTable.add(priceTable).padLeft(35);
			}else{
				buyTable.add(priceTable).padLeft(30);
			}
			buyTable.row();

			ImageButton.ImageButtonStyle buyButtonStyle = new ImageButton.ImageButtonStyle();
			// Both button states use the same region, so the button shows no separate pressed
			// image.
			if (itemImage.equals("watchVideoAd")) {
				buyButtonStyle.up = new TextureRegionDrawable(
						game.atlas.findRegion("earnBtn"));
				buyButtonStyle.down = new TextureRegionDrawable(
						game.atlas.findRegion("earnBtn"));
			} else {
				buyButtonStyle.up = new TextureRegionDrawable(
						game.atlas.findRegion("buyBtn"));
				buyButtonStyle.down = new TextureRegionDrawable(
						game.atlas.findRegion("buyBtn"));
			}

			final ImageButton buyButton = new ImageButton(buyButtonStyle);

			// Items already bought hide their buy button
			if(((AndroidLauncher) game.activity).prefs.getBoolean(unlockKey, false)){
				buyButton.visible = false;
			}

			// The listener keeps the button itself, so a confirmed purchase can hide exactly this
			// row's button.
			buyButton.addListener(new BuyItemListener(this, itemImage, buyButton, unlockKey, itemCoinValue));
			
			if(itemCoinValue < 100){
				buyTable.add(buyButton).padTop(50);
			}else{
				Cell buyButtonCell = buyTable.add(buyButton);
				buyButtonCell.padTop(50);
				buyButtonCell.padRight(-10);
			}

			itemsTable.add(itemTable).padBottom(5);

			itemsTable.row();
		}

		Cell windowCell = rootTable.add(windowTable);
		windowCell.colspan(2);
		windowCell.padTop(30);

		windowCell.height(525);
	}

	@Override
	public void onItemSelected(int option) {
		// 3: the player confirmed the purchase
		if(option == 3){
			// Hides the button recorded by the last BuyItemListener touch, so the row shows as
			// bought.
			pendingBuyButton.visible = false;
			
			((AndroidLauncher) game.activity).saveBoolean(pendingUnlockKey, true);
			// Deducts from the stored count: with 120 coins and an 80-coin item, 40 is saved.
			// BuyItemListener offers this option only when the count is at least the price.
			int coins = ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0) - pendingPrice;
			AndroidLauncher launcher = (AndroidLauncher) game.activity;
			launcher.prefsEditor.putInt("numberOfCoins", coins);
			launcher.prefsEditor.commit();
			
			// Follow-up message with only an OK button, reusing option 3 as its type.
			ConfirmDialog confirmDialog = new ConfirmDialog((BaseScreen)game.currentScreen, "buyText", "Parabéns, \n"+
			"você comprou este item.\n", option, true);
			confirmDialog.dialog.show(stage);
		}
	}
}
