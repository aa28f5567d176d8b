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
    public SaveGameDialog leagueWindow;
    public RunnableAction exitAction = Actions.run(new Runnable() {
        @Override
        public void run() {
            AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
            androidLauncher.showInterstitial();
        }
    });
    public ModeSelectWindow modeWindow;

    /**
     * Main menu. Builds the rows of utility buttons, the logo and the three play modes, and starts
     * or stops the menu music from the "music.enabled" preference (default on).
     */
    public MainMenuScreen(final MainGame game) {
        super(game);

        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));

        AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
        androidLauncher.handler.sendEmptyMessage(1);
        boolean musicEnabled = ((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true);
        if (musicEnabled) {
            Music sound = game.assets.get("audio/game-music.mp3", Music.class);
            sound.play();
        } else game.assets.get("audio/game-music.mp3", Music.class).stop();

        Table playButtonTable = new Table(null);
        playButtonTable.top();
        rootTable.add(playButtonTable).width(440f);

        ImageButton.ImageButtonStyle settingsButtonStyle = new ImageButton.ImageButtonStyle();
        settingsButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("settingsBtn1"));
        settingsButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("settingsBtn2"));

        ImageButton sibtn = new ImageButton(settingsButtonStyle);
        sibtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                game.setScreen(
                        new FadeTransition(game.currentScreen, new SettingsScreen(game))
                );
                return false;
            }
        });

        playButtonTable.add(sibtn).expandX = Cell.onei;


        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("promoteBtn1"));
        buttonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("promoteBtn2"));

        ImageButton shareButton = new ImageButton(buttonStyle);
        shareButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                        boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                        if (soundsEnabled) {
                            Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                            musica.play();
                        }


                        Activity activity = ((AndroidLauncher) game.activity);

                        //compartilhar
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Compartilhe o Air Campeonato");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Ol\u00e1, gostaria de compartilhar o jogo com voc\u00eas, este jogo \u00e9 incr\u00edvel, voc\u00ea pode baix\u00e1-lo aqui https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
                        shareIntent.setType("text/plain");
                        activity.startActivity(shareIntent);
                        return true;
                    }
                });
        playButtonTable.add(shareButton).expandX = Cell.onei;

        ImageButton.ImageButtonStyle promoteButtonStyle = new ImageButton.ImageButtonStyle();
        promoteButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("reviewBtn1"));
        promoteButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("reviewBtn2"));

        ImageButton promoButton = new ImageButton(promoteButtonStyle);
        promoButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                Gdx.net.openURI(new StringBuilder("https://play.google.com/store/apps/details?id=").append(((AndroidLauncher) game.activity).getPackageName()).toString());
                return true;
            }
        });

        playButtonTable.add(promoButton).expandX = Cell.onei;


        ImageButton.ImageButtonStyle creditsButtonStyle = new ImageButton.ImageButtonStyle();
        creditsButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("moreAppsBtn1"));
        creditsButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("moreAppsBtn2"));

        ImageButton moreappsButton = new ImageButton(creditsButtonStyle);
        moreappsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                game.setScreen(
                        new FadeTransition(game.currentScreen, new MoreGamesScreen(game))
                );

                return true;
            }
        });

        playButtonTable.add(moreappsButton).expandX = Cell.onei;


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
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                game.setScreen(
                        new FadeTransition(game.currentScreen, new ShopScreen(game))
                );

                return true;
            }
        });

        playButtonTable.add(shopButton).expandX = Cell.onei;

        playButtonTable.row();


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
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                Gdx.net.openURI("https://social.example/game-page/");

                return true;
            }
        });

        Cell cell = playButtonTable.add(fbButton);
        cell.expandX = Cell.onei;
        cell.padTop(5f);

        // The fill cell spans 3 columns so this row lines up under the utility buttons.
        playButtonTable.add().colspan(3);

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
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                Gdx.net.openURI("https://policy.example/privacy-policy");

                return true;
            }
        });

        Cell cellPrivacy = playButtonTable.add(privacyButton);
        cellPrivacy.expandX = Cell.onei;
        cellPrivacy.padTop(5f);


        rootTable.row();

        Table pages = new Table(null);
        pages.align = 1;
        rootTable.add(pages);

        Image img = new Image(game.atlas.findRegion("logoIIcon"));
        Cell iconCell = pages.add(img);
        iconCell.padTop(10f);
        iconCell.padBottom(30f);

        pages.row();


        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("friendlyWindow"));
        windowStyle.titleFont = game.font;
        modeWindow = new ModeSelectWindow(game, this, windowStyle);

        ImageButton.ImageButtonStyle playStyle = new ImageButton.ImageButtonStyle();
        playStyle.up = new TextureRegionDrawable(game.atlas.findRegion("friendlyBtn1"));
        playStyle.down = new TextureRegionDrawable(game.atlas.findRegion("friendlyBtn2"));

        ImageButton playButton = new ImageButton(playStyle);

        playButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                // Friendly mode opens modeWindow, whose buttons then set "component". Only
                // playMode and playPenalties are written here, each committed at once.
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putString("playMode", "Friendly");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putBoolean("playPenalties", false);
                androidLauncher.prefsEditor.commit();

                showBackground();
                modeWindow.show(stage);


                return true;
            }
        });
        pages.add(playButton);

        pages.row();


        ImageButton.ImageButtonStyle onlineStyle = new ImageButton.ImageButtonStyle();
        onlineStyle.up = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn1"));
        onlineStyle.down = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn2"));

        ImageButton penaltis = new ImageButton(onlineStyle);
        penaltis.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Penalties goes straight to match setup against "com" with playPenalties true.
                // The interstitial shows before the transition starts.
                exitAction.run();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putString("playMode", "Friendly");
                androidLauncher.prefsEditor.commit();
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putString("component", "com");
                androidLauncher.prefsEditor.commit();
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putBoolean("playPenalties", true);
                androidLauncher.prefsEditor.commit();

                game.setScreen(new FadeTransition(game.currentScreen, new MatchSetupScreen(game)));


                return true;
            }
        });
        pages.add(penaltis).padTop(10f);

        pages.row();

        Window.WindowStyle resumeWindowStyle = new Window.WindowStyle();
        resumeWindowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("ligaMasterWindow"));
        resumeWindowStyle.titleFont = game.font;
        leagueWindow = new SaveGameDialog(game, this, resumeWindowStyle);


        ImageButton.ImageButtonStyle leagueLastGameStyle = new ImageButton.ImageButtonStyle();
        leagueLastGameStyle.up = new TextureRegionDrawable(game.atlas.findRegion("ligaMasterBtn1"));
        leagueLastGameStyle.down = new TextureRegionDrawable(game.atlas.findRegion("ligaMasterBtn2"));

        ImageButton ligaMaster = new ImageButton(leagueLastGameStyle);
        ligaMaster.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    Sound musica = game.assets.get("audio/nextButton.wav", Sound.class);
                    musica.play();
                }

                // League mode sets playMode "Tour" and "component" "com", then opens the save
                // dialog on top of the dimmed background instead of changing screen.
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putString("playMode", "Tour");
                androidLauncher.prefsEditor.commit();
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putString("component", "com");
                androidLauncher.prefsEditor.commit();
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putBoolean("playPenalties", false);
                androidLauncher.prefsEditor.commit();

                showBackground();
                leagueWindow.show(stage);

                return true;
            }
        });
        pages.add(ligaMaster).padTop(10f);

    }

    @Override
    public void onItemSelected(int item) {

    }
}
