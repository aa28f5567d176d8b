/*
 * Builds the league start dialog that a MainMenuScreen uses, with close, new and load buttons laid
 * out in a table that fills the dialog. Close asks the menu to hide its background and its league
 * window. New calls the launcher's showInterstitial, then fades to LeagueSetupScreen. Load shows a
 * LoadLeagueDialog, built once in the constructor, on the menu's stage.
 */
package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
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

public class LeagueStartDialog extends Dialog {
    /**
     * Semi-transparent full-size image made from a one-pixel white texture.
     */
    public Image overlay;

    public MainGame game;

    public LoadLeagueDialog loadDialog;

    /**
     * Wraps the launcher's showInterstitial call in a scene2d action; the new button invokes it
     * directly through run().
     */
    public RunnableAction interstitial;

    public LeagueStartDialog(final MainGame game, final MainMenuScreen menu, Window.WindowStyle windowStyle) {
        super("", windowStyle);

        interstitial = Actions.run(new Runnable() {
            @Override
            public void run() {
                ((AndroidLauncher) game.activity).showInterstitial();
            }
        });

        this.game = game;

        // A 1x1 white pixmap becomes the overlay texture, and stretching one texel gives a solid
        // colour at any size.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);

        Texture texture = new Texture(pixmap);
        // The Texture has already uploaded the pixels, so the pixmap can be freed right away while
        // the texture stays with the overlay.
        pixmap.dispose();

        overlay = new Image(texture);

        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        // Uses the graphics width and height as they are when the dialog is constructed.
        overlay.setSize(graphics.width, graphics.height);
        // Alpha 0.8 lets 20 percent of whatever is behind show through.
        overlay.color.a = 0.8f;

        Table buttonTable = new Table(null);
        // fillParent makes the layout table cover the whole dialog.
        buttonTable.fillParent = true;
        addActor(buttonTable);

        ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
        closeStyle.down = new TextureRegionDrawable(game.atlas.findRegion("closeBtn"));
        closeStyle.up = new TextureRegionDrawable(game.atlas.findRegion("closeBtn"));
        Actor closeButton = new ImageButton(closeStyle);
        closeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                    int button) {
                if (((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled",
                        true)) {
                    game.assets
                            .get("audio/nextButton.wav",
                                    Sound.class)
                            .play();
                }
                // Closing hides the dimmed background first and then the league window.
                menu.hideBackground();
                menu.leagueWindow.hide();

                return false;
            }
        });
        Table subTable = new Table(null);
        subTable.top();
        Cell cell = subTable.add(closeButton);
        // Negative left padding shifts the close button 300 units left of where the layout would
        // place it.
        cell.padLeft(-300f);
        cell.padTop(-4f);
        buttonTable.add(subTable);
        buttonTable.row();
        Cell spacerCell = buttonTable.add();
        // An empty 240-unit cell separates the close button row from the new and load buttons.
        spacerCell.height(240f);
        buttonTable.row();

        subTable = new Table(null);
        // In libGDX Align, 4 is bottom and 2 is top. These two lines set the bottom flag and clear
        // the top flag, so the button row aligns to the bottom of its table.
        subTable.align |= 4;
        subTable.align &= (~2);
        buttonTable.add(subTable);

        ImageButton.ImageButtonStyle newStyle = new ImageButton.ImageButtonStyle();
        newStyle.down = new TextureRegionDrawable(game.atlas.findRegion("newBtn"));
        newStyle.up = new TextureRegionDrawable(game.atlas.findRegion("newBtn"));
        Actor newButton = new ImageButton(newStyle);
        newButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                    int button) {
                // The interstitial call runs on every new tap, before the click sound and the
                // screen change.
                interstitial.run();

                if (((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled",
                        true)) {
                    game.assets
                            .get("audio/nextButton.wav",
                                    Sound.class)
                            .play();
                }
                game.setScreen(new FadeTransition(game.currentScreen, new LeagueSetupScreen(
                        game)));

                return false;
            }
        });
        // padRight here and padLeft on the load button put 60 units each on either side of the gap
        // between the two buttons.
        subTable.add(newButton).padRight(60f);

        Window.WindowStyle saveWindowStyle = new Window.WindowStyle();
        saveWindowStyle.background = new TextureRegionDrawable(
                game.atlas.findRegion("saveWindow"));
        saveWindowStyle.titleFont = game.titleFont;
        // Created once with the saveWindow background and reused for every load tap.
        loadDialog = new LoadLeagueDialog(game, menu, saveWindowStyle);
        ImageButton.ImageButtonStyle loadStyle = new ImageButton.ImageButtonStyle();
        loadStyle.down = new TextureRegionDrawable(game.atlas.findRegion("loadBtn"));
        loadStyle.up = new TextureRegionDrawable(game.atlas.findRegion("loadBtn"));
        Actor loadButton = new ImageButton(loadStyle);
        loadButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                    int button) {
                if (((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled",
                        true)) {
                    game.assets
                            .get("audio/nextButton.wav",
                                    Sound.class)
                            .play();
                }
                // Shown on the menu's stage, not inside this dialog.
                loadDialog.show(menu.stage);

                return false;
            }
        });
        subTable.add(loadButton).padLeft(60f);
    }

}
