/*
 * Dialog where the player picks the friendly opponent. It has a close button at the top, a
 * 240-high gap, then a bottom row of two mode buttons. Either mode button requests an
 * interstitial, plays the nextButton sound when sound.enabled is on, stores component as player2
 * or com, and fades to a new MatchSetupScreen. The close button plays the same sound and asks the
 * menu to hide its background and this dialog. It also builds a dim full-screen image kept in the
 * public overlay field.
 */
package app.league;

import app.MainGame;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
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

public class ModeSelectWindow extends Dialog {

    public Image overlay;
    /**
     * Runs showInterstitial on the activity. The mode buttons call run() on it directly, so it runs
     * at click time and is never queued on an actor.
     */
    public RunnableAction interstitialAction = Actions.run(new Runnable() {
        @Override
        public void run() {
            ((AndroidLauncher) game.activity).showInterstitial();
        }
    });
    /**
     * Set in the constructor after super(); the interstitial runnable reads it only when run, so
     * it is set by click time.
     */
    public MainGame game;
    public ModeSelectWindow(final MainGame game, final MainMenuScreen menu, Window.WindowStyle style) {
        // Empty title; the window's look comes from the style's background region.
        super("", style);
        this.game = game;

        // Builds a 1x1 texture filled with Color.WHITE. The pixmap is released right after the
        // texture is made from it.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);

        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        overlay = new Image(texture);
        // Cast to AndroidGraphics to read its width and height fields, which ties this dialog to
        // the Android backend.
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        // Stretches the single pixel over the full graphics size, and sets the alpha to 0.8
        // so the image works as a dim overlay.
        overlay.setSize(graphics.width, graphics.height);
        overlay.color.a = 0.8f;

        Table mainTable = new Table(null);
        mainTable.fillParent = true;
        addActor(mainTable);

        ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("closeBtn"));
        closeButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("closeBtn"));

        ImageButton closeButton = new ImageButton(closeButtonStyle);
        InputListener closeListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Goes through menu.modeWindow, the reference the menu keeps to this dialog;
                // hideBackground undoes the showBackground call from the friendly tap.
                menu.hideBackground();
                menu.modeWindow.hide();

                // Returning false leaves the touch unclaimed, so this listener gets no touchUp for
                // it.
                return false;
            }
        };

        closeButton.addListener(closeListener);

        Table closeButtonTable = new Table(null);
        closeButtonTable.top();
        Cell closeButtonCell = closeButtonTable.add(closeButton);
        // Negative pads move the close button 300 left and 4 up from where its cell would place
        // it.
        closeButtonCell.padLeft(-300f);
        closeButtonCell.padTop(-4f);
        mainTable.add(closeButtonTable);

        mainTable.row();
        // Empty spacer row, 240 high, that pushes the mode buttons down the window.
        mainTable.add().height(240.0F);
        mainTable.row();

        Table buttonTable = new Table(null);
        // alignment flags of the button table
        buttonTable.align = (buttonTable.align | 4) & ~2;
        mainTable.add(buttonTable);

        ImageButton.ImageButtonStyle twoPlayerStyle = new ImageButton.ImageButtonStyle();
        twoPlayerStyle.down = new TextureRegionDrawable(game.atlas.findRegion("j1vsj2Btn"));
        twoPlayerStyle.up = new TextureRegionDrawable(game.atlas.findRegion("j1vsj2Btn"));

        ImageButton twoPlayerButton = new ImageButton(twoPlayerStyle);
        InputListener twoPlayerListener = new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The interstitial is requested before the sound plays and before the screen
                // changes.
                interstitialAction.run();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Only component is written. playMode Friendly and playPenalties false were
                // already committed by the menu's friendly button before this dialog opened.
                androidLauncher.prefsEditor.putString("component", "player2");
                androidLauncher.prefsEditor.commit();

                game.setScreen(new FadeTransition(game.currentScreen, new MatchSetupScreen(game)));

                return false;
            }
        };

        twoPlayerButton.addListener(twoPlayerListener);

        // 60 on the right here and 60 on the left of the other button leave 120 between them.
        buttonTable.add(twoPlayerButton).padRight(60f);

        ImageButton.ImageButtonStyle vsComputerStyle = new ImageButton.ImageButtonStyle();
        vsComputerStyle.down = new TextureRegionDrawable(game.atlas.findRegion("j1vsaiBtn"));
        vsComputerStyle.up = new TextureRegionDrawable(game.atlas.findRegion("j1vsaiBtn"));

        ImageButton vsComputerButton = new ImageButton(vsComputerStyle);
        InputListener vsComputerListener = new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                interstitialAction.run();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // com picks the computer opponent, the same value the menu's penalties and league
                // buttons write.
                androidLauncher.prefsEditor.putString("component", "com");
                androidLauncher.prefsEditor.commit();

                game.setScreen(new FadeTransition(game.currentScreen, new MatchSetupScreen(game)));

                return false;
            }
        };

        vsComputerButton.addListener(vsComputerListener);

        buttonTable.add(vsComputerButton).padLeft(60f);

    }
}
