package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.MainGame;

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
	public c.c.a.v.a.j.d_2 videoAdAction = a.a.a.a.a_2.p(new Runnable() {
		@Override
		public void run() {
			((AndroidLauncher) ShopScreen.this.game.adService).showRewardedVideo(true);
		}
	});
	public c.c.a.v.a.k.j windowTable;

	public ShopScreen(final MainGame game) {
		super(game);

		rootTable.t0(new c.c.a.v.a.l.m(game.atlas.d("background-menu")));

		c.c.a.v.a.k.j buttonsTable = new c.c.a.v.a.k.j(null);
		buttonsTable.t0(new c.c.a.v.a.l.m(game.atlas.d("tableButtons")));

		c.c.a.v.a.k.b_2 cell2 = rootTable.a0(buttonsTable);
		cell2.e();
		cell2.h(-16);
		cell2.i(23);
		cell2.o(500 * 0.63f);

		ImageButton.ImageButtonStyle homeButtonStyle = new ImageButton.ImageButtonStyle();
		homeButtonStyle.up = new c.c.a.v.a.l.m(game.atlas.d("homeBtn1"));
		homeButtonStyle.down = new c.c.a.v.a.l.m(game.atlas.d("homeBtn2"));

		c.c.a.v.a.b_2 homeButton = new ImageButton(homeButtonStyle);
		c.c.a.v.a.k.b_2 homeButtonCell = buttonsTable.a0(homeButton);
		homeButtonCell.i(5);
		homeButtonCell.h(15);

		// Three empty cells the width of the home button fill the rest of the button bar.
		float v = homeButton.k_2;
		for(int i=0; i<3; i++){
			c.c.a.v.a.k.b_2 cell22 = buttonsTable.Z();
			cell22.o(v);
			cell22.h(5);
		}

		homeButton.m(new BackButtonListener2(this));

		c.c.a.v.a.k.j cointable = new c.c.a.v.a.k.j(null);
		cointable.t0(new c.c.a.v.a.l.m(game.atlas.d("tableCoin")));

		// Pad the coin count with leading zeros to six digits
		String coinText = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
		// Pads to six digits, e.g. 7 becomes "000007"; longer counts are left as they are.
		while(coinText.length() < 6){
			coinText = "0"+coinText;
		}

		coinsLabel = new Label(coinText, new Label.LabelStyle(game.font, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
		coinsLabel.P(0.9f);
		cointable.L(coinsLabel);

		coinsLabel.y(41,6);

		c.c.a.v.a.k.b_2 cell37 = rootTable.a0(cointable);
		cell37.n();
		cell37.k();
		cell37.o(116);

		rootTable.s0();


		windowTable = new c.c.a.v.a.k.j(null);
		windowTable.t0(new c.c.a.v.a.l.m(game.atlas.d("window4")));
		windowTable.r0();

		c.c.a.v.a.k.j table2 = new c.c.a.v.a.k.j(null);

		ScrollPane.ScrollPaneStyle myscrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		myscrollPaneStyle.vScrollKnob = new c.c.a.v.a.l.j(new c.c.a.q.p.d_2(
				game.atlas.d("scrollBarre")));

		ScrollPane scrollPane = new ScrollPane(table2, myscrollPaneStyle);
		scrollPane.n0 = true;
		scrollPane.o0 = false;
		scrollPane.w_2 = true;

		scrollPane.c0(true);

		c.c.a.v.a.k.b_2 cell38 = windowTable.a0(scrollPane);
		cell38.d(500);
		cell38.o(350);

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

			c.c.a.v.a.k.j table3 = new c.c.a.v.a.k.j(null);
			table3.t0(new c.c.a.v.a.l.m(game.atlas.d("window3")));

			c.c.a.v.a.k.j table4 = new c.c.a.v.a.k.j(null);
			table3.a0(table4).e();

			// Layout depends on the price digit count; prices under 100 get wider spacing to line
			// up with three-digit ones.
			if(itemCoinValue < 100){
				table3.Z().o(80);
			}else{
				table3.Z().o(70);
			}

			c.c.a.v.a.k.j table5 = new c.c.a.v.a.k.j(null);
			table3.a0(table5).k();

			table4.a0(new c.c.a.v.a.k.f(game.atlas.d(itemImage)));
			table4.s0();

			Label label3 = new Label(itemTitle, new Label.LabelStyle(game.bodyFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
			label3.O(1);
			
			table4.a0(label3);

			c.c.a.v.a.k.j table6 = new c.c.a.v.a.k.j(null);
			table6.a0(new Label(String.valueOf(itemCoinValue), new Label.LabelStyle(game.numberFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f))));
			table6.a0(new c.c.a.v.a.k.f(game.atlas.d("largeCoin"))).h(10);

			if(itemCoinValue < 10){
				table5.a0(table6).h(50);
			}else if(itemCoinValue < 100){
				table5.a0(table6).h(35);
			}else{
				table5.a0(table6).h(30);
			}
			table5.s0();

			ImageButton.ImageButtonStyle buyButtonStyle = new ImageButton.ImageButtonStyle();
			if (itemImage.toString().equals("watchVideoAd")) {
				buyButtonStyle.up = new c.c.a.v.a.l.m(
						game.atlas.d("earnBtn"));
				buyButtonStyle.down = new c.c.a.v.a.l.m(
						game.atlas.d("earnBtn"));
			} else {
				buyButtonStyle.up = new c.c.a.v.a.l.m(
						game.atlas.d("buyBtn"));
				buyButtonStyle.down = new c.c.a.v.a.l.m(
						game.atlas.d("buyBtn"));
			}

			final ImageButton buyButton = new ImageButton(buyButtonStyle);

			// Items already bought hide their buy button
			if(((AndroidLauncher) game.activity).prefs.getBoolean(isUnlocked, false)){
				buyButton.g_2 = false;
			}

			buyButton.m(new BuyItemListener(this, itemImage, buyButton, isUnlocked, itemCoinValue));
			
			if(itemCoinValue < 100){
				table5.a0(buyButton).j(50);
			}else{
				c.c.a.v.a.k.b_2 newCell = table5.a0(buyButton);
				newCell.j(50);
				newCell.i(-10);
			}

			table2.a0(table3).g(5);

			table2.s0();
		}

		c.c.a.v.a.k.b_2 cell10 = rootTable.a0(windowTable);
		cell10.b(2);
		cell10.j(30);

		cell10.d(525);
	}

	@Override
	public void onItemSelected(int option) {
		// 3: the player confirmed the purchase
		if(option == 3){
			bt.g_2 = false;
			
			((AndroidLauncher) game.activity).saveBoolean(hashToCheck, true);
			// Coins were checked when the dialog opened, e.g. 120 coins minus a price of 100
			// leaves 20.
			int coins = ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0) - coinValue;
			AndroidLauncher launcher = (AndroidLauncher) game.activity;
			launcher.prefsEditor.putInt("numberOfCoins", coins);
			launcher.prefsEditor.commit();
			
			ConfirmDialog confirmDialog = new ConfirmDialog((BaseScreen)game.currentScreen, "buyText", "Parabéns, \n"+
			"você comprou este item.\n", option, true);
			confirmDialog.dialog.w0(stage);
		}
	}
}
