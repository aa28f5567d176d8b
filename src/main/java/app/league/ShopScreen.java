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

/**
 * Shop screen listing items from four parallel arrays; one index gives an item's image, title,
 * price and unlock key, so all four must stay the same length and order.
 */
public class ShopScreen extends BaseScreen {
	public static String hashToCheck;
	public static int coinValue;
	public ImageButton bt;
	/**
	 * Action wrapping the rewarded-video request; BuyItemListener runs it when the video entry is
	 * pressed.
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

		Cell cell2 = rootTable.add(buttonsTable);
		cell2.left();
		cell2.padLeft(-16);
		cell2.padRight(23);
		cell2.width(500 * 0.63f);

		ImageButton.ImageButtonStyle homeButtonStyle = new ImageButton.ImageButtonStyle();
		homeButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("homeBtn1"));
		homeButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("homeBtn2"));

		Actor homeButton = new ImageButton(homeButtonStyle);
		Cell homeButtonCell = buttonsTable.add(homeButton);
		homeButtonCell.padRight(5);
		homeButtonCell.padLeft(15);

		// Three empty cells the width of the home button fill the rest of the button bar.
		float v = homeButton.width;
		for(int i=0; i<3; i++){
			Cell cell22 = buttonsTable.add();
			cell22.width(v);
			cell22.padLeft(5);
		}

		homeButton.addListener(new BackButtonListener2(this));

		Table cointable = new Table(null);
		cointable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));

		// Pad the coin count with leading zeros to six digits
		String coinText = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
		// Pads to six digits, e.g. 7 becomes "000007"; longer counts are left as they are.
		while(coinText.length() < 6){
			coinText = "0"+coinText;
		}

		coinsLabel = new Label(coinText, new Label.LabelStyle(game.font, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
		coinsLabel.setFontScale(0.9f);
		cointable.addActor(coinsLabel);

		coinsLabel.y(41,6);

		Cell cell37 = rootTable.add(cointable);
		cell37.expandX();
		cell37.right();
		cell37.width(116);

		rootTable.row();


		windowTable = new Table(null);
		windowTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window4")));
		windowTable.clearChildren();

		Table table2 = new Table(null);

		ScrollPane.ScrollPaneStyle myscrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		myscrollPaneStyle.vScrollKnob = new NinePatchDrawable(new NinePatch(
				game.atlas.findRegion("scrollBarre")));

		ScrollPane scrollPane = new ScrollPane(table2, myscrollPaneStyle);
		scrollPane.n0 = true;
		scrollPane.o0 = false;
		scrollPane.w_2 = true;

		scrollPane.c0(true);

		Cell cell38 = windowTable.add(scrollPane);
		cell38.height(500);
		cell38.width(350);

		// The first entry is special: BuyItemListener checks for "watchVideoAd" and shows an ad
		// instead of buying.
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

		int[] shopItemsPrice = {5, 80, 80, 80, 80,
				100, 100, 100,
				100, 100,
				100, 100, 100, 100,
				100, 800, 500, 500,
				500, 800, 400,
		};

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
			final String isUnlocked = unlockedKeys[i];

			Table table3 = new Table(null);
			table3.setBackground(new TextureRegionDrawable(game.atlas.findRegion("window3")));

			Table table4 = new Table(null);
			table3.add(table4).left();

			// Layout depends on the price digit count; prices under 100 get wider spacing to line
			// up with three-digit ones.
			if(itemCoinValue < 100){
				table3.add().width(80);
			}else{
				table3.add().width(70);
			}

			Table table5 = new Table(null);
			table3.add(table5).right();

			table4.add(new Image(game.atlas.findRegion(itemImage)));
			table4.row();

			Label label3 = new Label(itemTitle, new Label.LabelStyle(game.bodyFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
			label3.setAlignment(1);
			
			table4.add(label3);

			Table table6 = new Table(null);
			table6.add(new Label(String.valueOf(itemCoinValue), new Label.LabelStyle(game.numberFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f))));
			table6.add(new Image(game.atlas.findRegion("largeCoin"))).padLeft(10);

			if(itemCoinValue < 10){
				table5.add(table6).padLeft(50);
			}else if(itemCoinValue < 100){
				table5.add(table6).padLeft(35);
			}else{
				table5.add(table6).padLeft(30);
			}
			table5.row();

			ImageButton.ImageButtonStyle buyButtonStyle = new ImageButton.ImageButtonStyle();
			if (itemImage.toString().equals("watchVideoAd")) {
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
			if(((AndroidLauncher) game.activity).prefs.getBoolean(isUnlocked, false)){
				buyButton.visible = false;
			}

			buyButton.addListener(new BuyItemListener(this, itemImage, buyButton, isUnlocked, itemCoinValue));
			
			if(itemCoinValue < 100){
				table5.add(buyButton).padTop(50);
			}else{
				Cell newCell = table5.add(buyButton);
				newCell.padTop(50);
				newCell.padRight(-10);
			}

			table2.add(table3).padBottom(5);

			table2.row();
		}

		Cell cell10 = rootTable.add(windowTable);
		cell10.colspan(2);
		cell10.padTop(30);

		cell10.height(525);
	}

	@Override
	public void onItemSelected(int option) {
		// 3: the player confirmed the purchase
		if(option == 3){
			bt.visible = false;
			
			((AndroidLauncher) game.activity).saveBoolean(hashToCheck, true);
			// Coins were checked when the dialog opened, e.g. 120 coins minus a price of 100
			// leaves 20.
			int coins = ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0) - coinValue;
			AndroidLauncher launcher = (AndroidLauncher) game.activity;
			launcher.prefsEditor.putInt("numberOfCoins", coins);
			launcher.prefsEditor.commit();
			
			ConfirmDialog confirmDialog = new ConfirmDialog((BaseScreen)game.currentScreen, "buyText", "Parabéns, \n"+
			"você comprou este item.\n", option, true);
			confirmDialog.dialog.show(stage);
		}
	}
}
