package app.league;

import android.app.Activity;
import android.content.Intent;

import app.MainGame;
import c.c.a.n.a_2;
import c.c.a.n.b_2;
import c.c.a.v.a.f;
import c.c.a.v.a.g;
import c.c.a.v.a.l.m;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class MainMenuScreen extends BaseScreen {
    public SaveGameDialog leagueWindow;
    public c.c.a.v.a.j.d_2 exitAction = a.a.a.a.a_2.p(new Runnable() {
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

        rootTable.t0(new m(game.atlas.d("background-menu")));

        AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
        androidLauncher.handler.sendEmptyMessage(1);
        boolean musicEnabled = ((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true);
        if (musicEnabled) {
            a_2 sound = game.assets.i("audio/game-music.mp3", a_2.class);
            sound.K();
        } else game.assets.i("audio/game-music.mp3", a_2.class).M();

        c.c.a.v.a.k.j playButtonTable = new c.c.a.v.a.k.j(null);
        playButtonTable.u0();
        rootTable.a0(playButtonTable).o(440f);

        ImageButton.ImageButtonStyle settingsButtonStyle = new ImageButton.ImageButtonStyle();
        settingsButtonStyle.up = new m(game.atlas.d("settingsBtn1"));
        settingsButtonStyle.down = new m(game.atlas.d("settingsBtn2"));

        ImageButton sibtn = new ImageButton(settingsButtonStyle);
        sibtn.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                game.setScreen(
                        new FadeTransition(game.currentScreen, new SettingsScreen(game))
                );
                return false;
            }
        });

        playButtonTable.a0(sibtn).r = c.c.a.v.a.k.b_2.M;


        ImageButton.ImageButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();
        buttonStyle.up = new m(game.atlas.d("promoteBtn1"));
        buttonStyle.down = new m(game.atlas.d("promoteBtn2"));

        ImageButton shareButton = new ImageButton(buttonStyle);
        shareButton.m(
                new g() {
                    @Override
                    public boolean i(f event, float x, float y, int pointer, int button) {

                        AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                        boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                        if (soundsEnabled) {
                            b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                            musica.K();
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
        playButtonTable.a0(shareButton).r = c.c.a.v.a.k.b_2.M;

        ImageButton.ImageButtonStyle promoteButtonStyle = new ImageButton.ImageButtonStyle();
        promoteButtonStyle.up = new m(game.atlas.d("reviewBtn1"));
        promoteButtonStyle.down = new m(game.atlas.d("reviewBtn2"));

        ImageButton promoButton = new ImageButton(promoteButtonStyle);
        promoButton.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                a.a.a.a.a_2.h_2.a(new StringBuilder("https://play.google.com/store/apps/details?id=").append(((AndroidLauncher) game.activity).getPackageName()).toString());
                return true;
            }
        });

        playButtonTable.a0(promoButton).r = c.c.a.v.a.k.b_2.M;


        ImageButton.ImageButtonStyle creditsButtonStyle = new ImageButton.ImageButtonStyle();
        creditsButtonStyle.up = new m(game.atlas.d("moreAppsBtn1"));
        creditsButtonStyle.down = new m(game.atlas.d("moreAppsBtn2"));

        ImageButton moreappsButton = new ImageButton(creditsButtonStyle);
        moreappsButton.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                game.setScreen(
                        new FadeTransition(game.currentScreen, new MoreGamesScreen(game))
                );

                return true;
            }
        });

        playButtonTable.a0(moreappsButton).r = c.c.a.v.a.k.b_2.M;


        ImageButton.ImageButtonStyle shopButtonStyle = new ImageButton.ImageButtonStyle();
        shopButtonStyle.up = new m(game.atlas.d("shopBtn1"));
        shopButtonStyle.down = new m(game.atlas.d("shopBtn2"));

        ImageButton shopButton = new ImageButton(shopButtonStyle);
        shopButton.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                game.setScreen(
                        new FadeTransition(game.currentScreen, new ShopScreen(game))
                );

                return true;
            }
        });

        playButtonTable.a0(shopButton).r = c.c.a.v.a.k.b_2.M;

        playButtonTable.s0();


        ImageButton.ImageButtonStyle facebookButtonStyle = new ImageButton.ImageButtonStyle();
        facebookButtonStyle.up = new m(game.atlas.d("facebookBtn1"));
        facebookButtonStyle.down = new m(game.atlas.d("facebookBtn2"));

        ImageButton fbButton = new ImageButton(facebookButtonStyle);
        fbButton.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                a.a.a.a.a_2.h_2.a("https://social.example/game-page/");

                return true;
            }
        });

        c.c.a.v.a.k.b_2 cell = playButtonTable.a0(fbButton);
        cell.r = c.c.a.v.a.k.b_2.M;
        cell.j(5f);

        // The fill cell spans 3 columns so this row lines up under the utility buttons.
        playButtonTable.Z().b(3);

        ImageButton.ImageButtonStyle privacyButtonStyle = new ImageButton.ImageButtonStyle();
        privacyButtonStyle.up = new m(game.atlas.d("privacyBtn1"));
        privacyButtonStyle.down = new m(game.atlas.d("privacyBtn2"));

        ImageButton privacyButton = new ImageButton(privacyButtonStyle);
        privacyButton.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                a.a.a.a.a_2.h_2.a("https://policy.example/privacy-policy");

                return true;
            }
        });

        c.c.a.v.a.k.b_2 cellPrivacy = playButtonTable.a0(privacyButton);
        cellPrivacy.r = c.c.a.v.a.k.b_2.M;
        cellPrivacy.j(5f);


        rootTable.s0();

        c.c.a.v.a.k.j pages = new c.c.a.v.a.k.j(null);
        pages.X = 1;
        rootTable.a0(pages);

        c.c.a.v.a.k.f img = new c.c.a.v.a.k.f(game.atlas.d("logoIIcon"));
        c.c.a.v.a.k.b_2 iconCell = pages.a0(img);
        iconCell.j(10f);
        iconCell.g(30f);

        pages.s0();


        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new m(game.atlas.d("friendlyWindow"));
        windowStyle.titleFont = game.font;
        modeWindow = new ModeSelectWindow(game, this, windowStyle);

        ImageButton.ImageButtonStyle playStyle = new ImageButton.ImageButtonStyle();
        playStyle.up = new m(game.atlas.d("friendlyBtn1"));
        playStyle.down = new m(game.atlas.d("friendlyBtn2"));

        ImageButton playButton = new ImageButton(playStyle);

        playButton.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
                }

                // Friendly mode opens modeWindow, whose buttons then set "component". Only
                // playMode and playPenalties are written here, each committed at once.
                androidLauncher = (AndroidLauncher) game.activity;
                androidLauncher.prefsEditor.putString("playMode", "Friendly");
                androidLauncher.prefsEditor.commit();
                androidLauncher.prefsEditor.putBoolean("playPenalties", false);
                androidLauncher.prefsEditor.commit();

                showBackground();
                modeWindow.w0(stage);


                return true;
            }
        });
        pages.a0(playButton);

        pages.s0();


        ImageButton.ImageButtonStyle onlineStyle = new ImageButton.ImageButtonStyle();
        onlineStyle.up = new m(game.atlas.d("penaltiesBtn1"));
        onlineStyle.down = new m(game.atlas.d("penaltiesBtn2"));

        ImageButton penaltis = new ImageButton(onlineStyle);
        penaltis.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {
                // Penalties goes straight to match setup against "com" with playPenalties true.
                // The interstitial shows before the transition starts.
                exitAction.e();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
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
        pages.a0(penaltis).j(10f);

        pages.s0();

        Window.WindowStyle resumeWindowStyle = new Window.WindowStyle();
        resumeWindowStyle.background = new m(game.atlas.d("ligaMasterWindow"));
        resumeWindowStyle.titleFont = game.font;
        leagueWindow = new SaveGameDialog(game, this, resumeWindowStyle);


        ImageButton.ImageButtonStyle leagueLastGameStyle = new ImageButton.ImageButtonStyle();
        leagueLastGameStyle.up = new m(game.atlas.d("ligaMasterBtn1"));
        leagueLastGameStyle.down = new m(game.atlas.d("ligaMasterBtn2"));

        ImageButton ligaMaster = new ImageButton(leagueLastGameStyle);
        ligaMaster.m(new g() {
            @Override
            public boolean i(f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    b_2 musica = game.assets.i("audio/nextButton.wav", b_2.class);
                    musica.K();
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
                leagueWindow.w0(stage);

                return true;
            }
        });
        pages.a0(ligaMaster).j(10f);

    }

    @Override
    public void onItemSelected(int item) {

    }
}
