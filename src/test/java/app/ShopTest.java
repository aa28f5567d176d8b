/*
 * Drives the shop from the main menu with a coin balance preset in preferences. Buying asks for
 * confirmation; a yes with enough coins sets the item's unlock flag, takes its price, hides its
 * buy button and shows a congratulation with the new balance. Too few coins shows a notice, and a
 * no changes nothing. The tests also count buy buttons when items are already owned, and check the
 * rewarded-video row with and without a loaded video. openShop writes the balance before opening,
 * so the shop reads it on entry.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.league.MainMenuScreen;
import app.league.ShopScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.belmerio.aircampeonato.AndroidLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private final AndroidLauncher launcher = Harness.launch();
    private final SharedPreferences prefs = launcher.prefs;

    private ShopScreen openShop(int coins) {
        prefs.edit().putInt("numberOfCoins", coins).commit();
        Harness.press(Harness.button(Harness.until(MainMenuScreen.class, 400), "shopBtn1"));
        return Harness.until(ShopScreen.class, 40);
    }

    private int coins() {
        return prefs.getInt("numberOfCoins", 0);
    }

    @Test
    public void buyingWithEnoughCoinsUnlocksTheItemAndTakesItsPrice() {
        ShopScreen shop = openShop(100);
        // Harness.button returns the first buyBtn in the stage.
        ImageButton ball2 = Harness.button(shop, "buyBtn"); // the first item: Bola 2 for 80
        Harness.press(ball2);
        assertTrue(Harness.describe(shop).contains("tem certeza"));
        Harness.press(Harness.button(shop, "yesBtn"));

        assertTrue(prefs.getBoolean("isBall2Unlocked", false));
        // 100 - 80 = 20 coins left.
        assertEquals(20, coins());
        assertFalse(ball2.visible);
        assertTrue(Harness.describe(shop).contains("Parabéns"));
        Harness.frames(1);
        // The label updates on the next frame and pads the balance to six digits, so 20 shows as
        // "000020".
        assertEquals("000020", shop.coinsLabel.getText());
        Harness.press(Harness.button(shop, "okBtn"));
        assertFalse(Harness.describe(shop).contains("Parabéns"));

        Harness.press(Harness.button(shop, "homeBtn1"));
        assertNotNull(Harness.until(MainMenuScreen.class, 40));
    }

    @Test
    public void tooFewCoinsOrNoBuysNothing() {
        ShopScreen shop = openShop(79);
        Harness.press(Harness.button(shop, "buyBtn"));
        assertTrue(Harness.describe(shop).contains("Você não tem moedas"));
        Harness.press(Harness.button(shop, "okBtn"));
        assertFalse(Harness.describe(shop).contains("Você não tem moedas"));
        // Closing the notice also detaches the dark overlay from the stage.
        assertEquals(null, shop.blackBackground.parent);

        // A balance exactly equal to the price reaches the confirmation; answering no must keep
        // all 80 coins and leave the item locked.
        prefs.edit().putInt("numberOfCoins", 80).commit();
        Harness.press(Harness.button(shop, "buyBtn"));
        Harness.press(Harness.button(shop, "noBtn"));
        assertFalse(Harness.describe(shop).contains("tem certeza"));
        assertEquals(80, coins());
        assertFalse(prefs.getBoolean("isBall2Unlocked", false));
    }

    @Test
    public void boughtItemsShowNoBuyButton() {
        prefs.edit().putBoolean("isBall2Unlocked", true).putBoolean("isGoldGoalUnlocked", true).commit();
        int buttons = 0;
        for (Actor a : Harness.actors(Harness.stage(openShop(0)).root)) {
            buttons += a instanceof ImageButton && "buyBtn".equals(Harness.name((ImageButton) a)) ? 1 : 0;
        }
        // With two items owned, 18 buy buttons remain.
        assertEquals(18, buttons);
    }

    @Test
    public void theVideoRowAddsFiveCoinsOncePerVideo() {
        ShopScreen shop = openShop(0);
        Harness.press(Harness.button(shop, "earnBtn"));
        // Five frames let the reward reach both the stored balance and the label.
        Harness.frames(5);
        assertEquals(5, coins());
        assertEquals("000005", shop.coinsLabel.getText());
    }

    @Test
    public void noVideoLoadedShowsAToastAndAddsNothing() {
        ShopScreen shop = openShop(0);
        // With no delegate set, no video is available, so pressing the button shows a toast
        // instead of paying coins.
        launcher.rewardedVideoAd.delegate = null;
        Harness.press(Harness.button(shop, "earnBtn"));
        Harness.frames(5);
        assertEquals(0, coins());
        assertEquals("Por favor verifique sua conexão com a internet e tente novamente", ShadowToast.getTextOfLatestToast());
    }
}
