/*
 * Builds the main menu and wires every button on it. The constructor signals the launcher's
 * handler, starts or stops the music from the music.enabled preference, then lays out a two-row
 * utility bar above a centred column with a logo and three mode buttons. Each button plays the
 * nextButton sound when sound.enabled is on (default true). It then fades from game.currentScreen
 * to another screen, opens an external page or intent, or writes match preferences and opens one
 * of the two dialogs built here. A fresh instance is built on every return to the menu, so these
 * constructor steps run again each time.
 */
package app.league;

import android.app.Activity;
import android.content.Intent;

import app.MainGame;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MainMenuScreen extends BaseScreen {
    /**
     * League dialog, built once in the constructor and reused on every tap of the league button.
     */
    public LeagueStartDialog leagueWindow;
    /**
     * Shows an interstitial through the launcher. game here is the screen's field, read when the
     * action runs rather than when it is built. Only the penalties button uses it, by calling
     * run() directly instead of adding it to an actor.
     */
    public RunnableAction interstitialAction = Actions.run(new Runnable() {
        @Override
        public void run() {
            AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
            androidLauncher.showInterstitial();
        }
    });
    /**
     * Friendly dialog, built once; it writes player2 or com as the opponent before starting the
     * match setup.
     */
    public ModeSelectWindow modeWindow;

    public MainMenuScreen(final MainGame game) {
        super(game);

        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));

        AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
        // Sends an empty message with what = 1 to the launcher's handler each time a menu is
        // constructed.
        androidLauncher.handler.sendEmptyMessage(1);
        // When music is off, stop() also silences music started by an earlier menu, because the
        // asset manager hands back the same Music object for this path.
        boolean musicEnabled = androidLauncher.prefs.getBoolean("music.enabled", true);
        if (musicEnabled) {
            Music music = game.assets.get("audio/game-music.mp3", Music.class);
            music.play();
        } else game.assets.get("audio/game-music.mp3", Music.class).stop();

        // Top bar, 440 wide, laid out as two rows of five columns; top() keeps its contents at the
        // top of its cell.
        Table utilityTable = new Table(null);
        utilityTable.top();
        rootTable.add(utilityTable).width(440f);

        ImageButton.ImageButtonStyle settingsButtonStyle = new ImageButton.ImageButtonStyle();
        settingsButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("settingsBtn1"));
        settingsButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("settingsBtn2"));

        ImageButton settingsButton = new ImageButton(settingsButtonStyle);
        settingsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Fades from whatever screen is current to a new SettingsScreen.
                game.setScreen(
                        new FadeTransition(game.currentScreen, new SettingsScreen(game))
                );
                // Returns false, so this listener does not keep the touch; most other buttons here
                // return true and do keep it.
                return false;
            }
        });

        // First of the five top-row columns: settings, share, review, more apps, shop.
        utilityTable.add(settingsButton).expandX = Cell.onei;


        ImageButton.ImageButtonStyle shareButtonStyle = new ImageButton.ImageButtonStyle();
        shareButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("promoteBtn1"));
        shareButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("promoteBtn2"));

        ImageButton shareButton = new ImageButton(shareButtonStyle);
        shareButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                        boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                        if (soundsEnabled) {
                            Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                            sound.play();
                        }


                        // The launcher is the Android Activity, needed both for getPackageName and
                        // to start the share intent.
                        Activity activity = ((AndroidLauncher) game.activity);

                        //compartilhar
                        Intent shareIntent = new Intent();
                        // ACTION_SEND with type text/plain lets Android offer any app that takes
                        // plain text. The Portuguese message ends with a store page link whose id
                        // is this app's package name.
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Compartilhe o Air Campeonato");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Ol\u00e1, gostaria de compartilhar o jogo com voc\u00eas, este jogo \u00e9 incr\u00edvel, voc\u00ea pode baix\u00e1-lo aqui https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
                        shareIntent.setType("text/plain");
                        activity.startActivity(shareIntent);
                        return true;
                    }
                });
        utilityTable.add(shareButton).expandX = Cell.onei;

        ImageButton.ImageButtonStyle reviewButtonStyle = new ImageButton.ImageButtonStyle();
        reviewButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("reviewBtn1"));
        reviewButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("reviewBtn2"));

        ImageButton reviewButton = new ImageButton(reviewButtonStyle);
        reviewButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Opens the app's store page, with the id read from the package name at runtime.
                Gdx.net.openURI(new StringBuilder("https://play.google.com/store/apps/details?id=").append(((AndroidLauncher) game.activity).getPackageName()).toString());
                return true;
            }
        });

        utilityTable.add(reviewButton).expandX = Cell.onei;


        ImageButton.ImageButtonStyle moreAppsButtonStyle = new ImageButton.ImageButtonStyle();
        moreAppsButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("moreAppsBtn1"));
        moreAppsButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("moreAppsBtn2"));

        ImageButton moreappsButton = new ImageButton(moreAppsButtonStyle);
        moreappsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // MoreGamesScreen's back listener later returns to a new MainMenuScreen.
                game.setScreen(
                        new FadeTransition(game.currentScreen, new MoreGamesScreen(game))
                );

                return true;
            }
        });

        utilityTable.add(moreappsButton).expandX = Cell.onei;


        ImageButton.ImageButtonStyle shopButtonStyle = new ImageButton.ImageButtonStyle();
        shopButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("shopBtn1"));
        shopButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("shopBtn2"));

        ImageButton shopButton = new ImageButton(shopButtonStyle);
        shopButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Fades to a new ShopScreen, the fifth and last column of the top row.
                game.setScreen(
                        new FadeTransition(game.currentScreen, new ShopScreen(game))
                );

                return true;
            }
        });

        utilityTable.add(shopButton).expandX = Cell.onei;

        // Starts the second row of the utility bar.
        utilityTable.row();


        ImageButton.ImageButtonStyle facebookButtonStyle = new ImageButton.ImageButtonStyle();
        facebookButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("facebookBtn1"));
        facebookButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("facebookBtn2"));

        ImageButton fbButton = new ImageButton(facebookButtonStyle);
        fbButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Opens the fixed social page through Gdx.net.openURI; the menu itself is not
                // changed.
                Gdx.net.openURI("https://social.example/game-page/");

                return true;
            }
        });

        // Social button in the first column of the second row; padTop keeps it 5 units below the
        // first row.
        Cell cell = utilityTable.add(fbButton);
        cell.expandX = Cell.onei;
        cell.padTop(5f);

        // Empty cell spanning 3 columns: 1 + 3 + 1 = 5, so the privacy button lands in the fifth
        // column, under the shop button.
        utilityTable.add().colspan(3);

        ImageButton.ImageButtonStyle privacyButtonStyle = new ImageButton.ImageButtonStyle();
        privacyButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("privacyBtn1"));
        privacyButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("privacyBtn2"));

        ImageButton privacyButton = new ImageButton(privacyButtonStyle);
        privacyButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Opens the fixed privacy policy page the same way as the social button.
                Gdx.net.openURI("https://policy.example/privacy-policy");

                return true;
            }
        });

        Cell cellPrivacy = utilityTable.add(privacyButton);
        cellPrivacy.expandX = Cell.onei;
        cellPrivacy.padTop(5f);


        // New root row: the mode column sits below the utility bar.
        rootTable.row();

        Table modeTable = new Table(null);
        // 1 is Align.center, so the logo and mode buttons are centred in this table.
        modeTable.align = 1;
        rootTable.add(modeTable);

        Image img = new Image(game.atlas.findRegion("logoIIcon"));
        Cell iconCell = modeTable.add(img);
        iconCell.padTop(10f);
        // Leaves 10 above the logo and 30 between it and the first mode button.
        iconCell.padBottom(30f);

        modeTable.row();


        // Friendly dialog style: the friendlyWindow region as background and game.font for the
        // title, which the dialog leaves empty.
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("friendlyWindow"));
        windowStyle.titleFont = game.font;
        // Receives this screen so its close button can call hideBackground and hide the dialog
        // through modeWindow.
        modeWindow = new ModeSelectWindow(game, this, windowStyle);

        ImageButton.ImageButtonStyle friendlyStyle = new ImageButton.ImageButtonStyle();
        friendlyStyle.up = new TextureRegionDrawable(game.atlas.findRegion("friendlyBtn1"));
        friendlyStyle.down = new TextureRegionDrawable(game.atlas.findRegion("friendlyBtn2"));

        ImageButton friendlyButton = new ImageButton(friendlyStyle);

        friendlyButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Friendly match without penalties. component is not written here, because the
                // dialog writes it. Each put is followed by commit(), which writes synchronously,
                // so the values are stored before the dialog is shown.
                androidLauncher.prefsEditor.putString("playMode", "Friendly");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putBoolean("playPenalties", false);
                androidLauncher.prefsEditor.commit();

                // showBackground runs before the dialog is shown; the dialog's close button
                // reverses it with hideBackground.
                showBackground();
                modeWindow.show(stage);


                return true;
            }
        });
        modeTable.add(friendlyButton);

        modeTable.row();


        ImageButton.ImageButtonStyle penaltiesStyle = new ImageButton.ImageButtonStyle();
        penaltiesStyle.up = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn1"));
        penaltiesStyle.down = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn2"));

        ImageButton penaltiesButton = new ImageButton(penaltiesStyle);
        penaltiesButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The interstitial is requested first, before the sound and the preference writes.
                interstitialAction.run();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // Penalties: playMode Friendly, computer opponent, playPenalties true. No dialog
                // is shown; this goes straight to MatchSetupScreen.
                androidLauncher.prefsEditor.putString("playMode", "Friendly");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putString("component", "com");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putBoolean("playPenalties", true);
                androidLauncher.prefsEditor.commit();

                game.setScreen(new FadeTransition(game.currentScreen, new MatchSetupScreen(game)));


                return true;
            }
        });
        // Second mode button, 10 below the friendly button.
        modeTable.add(penaltiesButton).padTop(10f);

        modeTable.row();

        Window.WindowStyle leagueWindowStyle = new Window.WindowStyle();
        // League dialog style, using the ligaMasterWindow region as background.
        leagueWindowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("ligaMasterWindow"));
        leagueWindowStyle.titleFont = game.font;
        leagueWindow = new LeagueStartDialog(game, this, leagueWindowStyle);


        ImageButton.ImageButtonStyle ligaMasterStyle = new ImageButton.ImageButtonStyle();
        ligaMasterStyle.up = new TextureRegionDrawable(game.atlas.findRegion("ligaMasterBtn1"));
        ligaMasterStyle.down = new TextureRegionDrawable(game.atlas.findRegion("ligaMasterBtn2"));

        ImageButton ligaMaster = new ImageButton(ligaMasterStyle);
        ligaMaster.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound sound = game.assets.get("audio/nextButton.wav", Sound.class);
                    sound.play();
                }

                // League run: playMode Tour, computer opponent, no penalties. The league dialog
                // then opens over the background.
                androidLauncher.prefsEditor.putString("playMode", "Tour");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putString("component", "com");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putBoolean("playPenalties", false);
                androidLauncher.prefsEditor.commit();

                showBackground();
                leagueWindow.show(stage);

                return true;
            }
        });
        modeTable.add(ligaMaster).padTop(10f);

    }

    /**
     * Overrides the base screen's hook with an empty body; the menu handles no item selection.
     */
    @Override
    public void onItemSelected(int item) {

    }
}
