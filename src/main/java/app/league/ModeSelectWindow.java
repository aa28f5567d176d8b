package app.league;

import app.MainGame;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class ModeSelectWindow extends c.c.a.v.a.k.c_2 {

    public c.c.a.v.a.k.f pitchImage;
    /**
     * Runs showInterstitial on the activity. The mode buttons call e() on it directly, so it runs
     * at click time and is never queued on an actor.
     */
    public c.c.a.v.a.j.d_2 exitAction = a.a.a.a.a_2.p(new Runnable() {
        @Override
        public void run() {
            AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
            androidLauncher.showInterstitial();
        }
    });
    public MainGame game;
    public ModeSelectWindow(final MainGame game, final MainMenuScreen menu, Window.WindowStyle style) {
        super("", style);
        this.game = game;

        // Builds a 1x1 texture filled with Color.i. The pixmap is released right after the texture
        // is made from it.
        c.c.a.q.h pixmap = new c.c.a.q.h(1, 1, c.c.a.q.h.b_2.RGBA8888);
        pixmap.z(Color.i);
        pixmap.o(0, 0, 1, 1);

        c.c.a.q.j texture = new c.c.a.q.j(pixmap);
        pixmap.m();

        pitchImage = new c.c.a.v.a.k.f(texture);
        c.c.a.o.a.m graphics = (c.c.a.o.a.m) a.a.a.a.a_2.d;
        // Stretches the single pixel over the full graphics size, and sets the alpha (o.d) to 0.8
        // so the image works as a dim overlay.
        pitchImage.H(graphics.b, graphics.c_4);
        pitchImage.o.d = 0.8f;

        c.c.a.v.a.k.j mainTable = new c.c.a.v.a.k.j(null);
        mainTable.x = true;
        L(mainTable);

        ImageButton.ImageButtonStyle closeButtonStyle = new ImageButton.ImageButtonStyle();
        closeButtonStyle.down = new c.c.a.v.a.l.m(game.atlas.d("closeBtn"));
        closeButtonStyle.up = new c.c.a.v.a.l.m(game.atlas.d("closeBtn"));

        ImageButton closeButton = new ImageButton(closeButtonStyle);
        c.c.a.v.a.g listener = new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {

                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    c.c.a.n.b_2 musica = game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class);
                    musica.K();
                }

                // Closing hides the menu's dim background before taking this window off the stage.
                // Showing it elsewhere does these two steps in reverse order.
                menu.hideBackground();
                menu.modeWindow.v0();

                return false;
            }
        };

        closeButton.m(listener);

        c.c.a.v.a.k.j closeButtonTable = new c.c.a.v.a.k.j(null);
        closeButtonTable.u0();
        c.c.a.v.a.k.b_2 closeButtonCell = closeButtonTable.a0(closeButton);
        closeButtonCell.h(-300f);
        closeButtonCell.j(-4f);
        mainTable.a0(closeButtonTable);

        mainTable.s0();
        // Empty 240-unit spacer row between the close button and the mode buttons.
        mainTable.Z().d(240.0F);
        mainTable.s0();

        c.c.a.v.a.k.j buttonTable = new c.c.a.v.a.k.j(null);
        // alignment flags of the button table
        buttonTable.X = (buttonTable.X | 4) & ~2;
        mainTable.a0(buttonTable);

        ImageButton.ImageButtonStyle buttonStyle1 = new ImageButton.ImageButtonStyle();
        buttonStyle1.down = new c.c.a.v.a.l.m(game.atlas.d("j1vsj2Btn"));
        buttonStyle1.up = new c.c.a.v.a.l.m(game.atlas.d("j1vsj2Btn"));

        ImageButton button1 = new ImageButton(buttonStyle1);
        c.c.a.v.a.g listener1 = new c.c.a.v.a.g() {

            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                exitAction.e();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    c.c.a.n.b_2 musica = game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class);
                    musica.K();
                }

                // Mode choice goes into the "component" preference ("player2" here, "com" in the
                // other button) and is committed before MatchSetupScreen is built, so it can read
                // the value.
                androidLauncher.prefsEditor.putString("component", "player2");
                androidLauncher.prefsEditor.commit();

                game.setScreen(new FadeTransition(game.currentScreen, new MatchSetupScreen(game)));

                return false;
            }
        };

        button1.m(listener1);

        buttonTable.a0(button1).i(60f);

        ImageButton.ImageButtonStyle buttonStyle2 = new ImageButton.ImageButtonStyle();
        buttonStyle2.down = new c.c.a.v.a.l.m(game.atlas.d("j1vsaiBtn"));
        buttonStyle2.up = new c.c.a.v.a.l.m(game.atlas.d("j1vsaiBtn"));

        ImageButton button2 = new ImageButton(buttonStyle2);
        c.c.a.v.a.g listener2 = new c.c.a.v.a.g() {

            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                exitAction.e();
                AndroidLauncher androidLauncher = (AndroidLauncher) game.activity;
                boolean soundsEnabled = androidLauncher.prefs.getBoolean("sound.enabled", true);
                if (soundsEnabled) {
                    c.c.a.n.b_2 musica = game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class);
                    musica.K();
                }

                androidLauncher.prefsEditor.putString("component", "com");
                androidLauncher.prefsEditor.commit();

                game.setScreen(new FadeTransition(game.currentScreen, new MatchSetupScreen(game)));

                return false;
            }
        };

        button2.m(listener2);

        buttonTable.a0(button2).h(60f);

    }
}
