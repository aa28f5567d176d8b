/*
 * Handles a touch on a shop row's button. For the video-ad row it runs the shop's rewarded-video
 * action. For any other row it records the chosen item on ShopScreen and opens a dialog.
 * ShopScreen.onItemSelected reads back the recorded button, unlock key and price when the player
 * confirms, so they must be set before the dialog appears.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class BuyItemListener extends InputListener {
	public final ShopScreen shop;
	public final String itemImage;
	public final ImageButton buyButton;
	public final String unlockKey;
	public final int itemCoinValue;

	public BuyItemListener(ShopScreen shop, String itemImage, ImageButton buyButton, String unlockKey, int itemCoinValue) {
		this.shop = shop;
		this.itemImage = itemImage;
		this.buyButton = buyButton;
		this.unlockKey = unlockKey;
		this.itemCoinValue = itemCoinValue;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(((AndroidLauncher) shop.game.activity).prefs.getBoolean("sound.enabled", true)){
			shop.game.assets.get("audio/nextButton.wav", Sound.class).play();
    	}

    	if(itemImage.equals("watchVideoAd")){
			shop.videoAdAction.run();
		}else{
			shop.pendingBuyButton = buyButton;
			// These are static, so only the latest touch is remembered: touching a second item
			// before confirming overwrites the first.
			ShopScreen.pendingUnlockKey = unlockKey;
			ShopScreen.pendingPrice = itemCoinValue;

			String message = null;
			int messageType = 0;
			boolean okOnly = false;

			// 3 asks for confirmation, 4 only tells that coins are missing
			if(((AndroidLauncher) shop.game.activity).prefs.getInt("numberOfCoins", 0) >= itemCoinValue){
				message = "tem certeza que deseja\n"+
						"comprar este item ?";
				messageType = 3;
				okOnly = false;
			}else{
				message = "Você não tem moedas\n"+
						"suficientes para comprar\n"+
						"este item.";
				messageType = 4;
				okOnly = true;
			}

			ConfirmDialog confirmDialog;
			
			confirmDialog = new ConfirmDialog((BaseScreen)shop.game.currentScreen, "buyText", message,
			messageType, okOnly);

			shop.showBackground();
			
			confirmDialog.dialog.show(shop.stage);
		}

		// Returning false leaves the touch unclaimed, so this listener gets no touchUp or drag for
		// it.
		return false;
	}
}
