package app.league;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.MainGame;

/**
 * Dialog with close, new-league and load buttons, drawn over a dimmed full-screen overlay.
 */
public class SaveGameDialog extends c.c.a.v.a.k.c_2 {
    public c.c.a.v.a.k.f overlay;

    public MainGame game;

    public LeagueDialog saveDialog;

    public c.c.a.v.a.j.d_2 interstitial;

    public SaveGameDialog(final MainGame game, final MainMenuScreen menu, Window.WindowStyle windowStyle) {
        super("", windowStyle);

        // Built once per dialog, so every new-league click reuses the same interstitial runnable.
        interstitial = a.a.a.a.a_2.p(new Runnable() {
            @Override
            public void run() {
                ((AndroidLauncher) game.activity).showInterstitial();
            }
        });

        this.game = game;

        // A 1x1 pixmap filled with one colour is stretched to the screen size below to form the
        // overlay.
        c.c.a.q.h pixmap = new c.c.a.q.h(1, 1, c.c.a.q.h.b_2.RGBA8888);
        pixmap.z(Color.i);
        pixmap.o(0, 0, 1, 1);

        c.c.a.q.j texture = new c.c.a.q.j(pixmap);
        // The texture has taken the pixel data by now, so the pixmap is disposed right away to
        // release its memory.
        pixmap.m();

        overlay = new c.c.a.v.a.k.f(texture);

        // The overlay is sized to the current viewport when the dialog is built; a later resize
        // does not change it.
        c.c.a.o.a.m size = (c.c.a.o.a.m) a.a.a.a.a_2.d;
        overlay.H(size.b, size.c_4);
        // Alpha 0.8 lets the screen behind show faintly through the overlay.
        overlay.o.d = 0.8f;

        c.c.a.v.a.k.j buttonTable = new c.c.a.v.a.k.j(null);
        buttonTable.x = true;
        L(buttonTable);

        ImageButton.ImageButtonStyle resetStyle = new ImageButton.ImageButtonStyle();
        resetStyle.down = new c.c.a.v.a.l.m(game.atlas.d("closeBtn"));
        resetStyle.up = new c.c.a.v.a.l.m(game.atlas.d("closeBtn"));
        c.c.a.v.a.b_2 resetButton = new ImageButton(resetStyle);
        resetButton.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer,
                    int button) {
                if (((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled",
                        true)) {
                    game.assets
                            .i("audio/nextButton.wav",
                                    c.c.a.n.b_2.class)
                            .K();
                }
                // Closing hides the dimmed background first and then the league window.
                menu.hideBackground();
                menu.leagueWindow.v0();

                return false;
            }
        });
        c.c.a.v.a.k.j subTable = new c.c.a.v.a.k.j(null);
        subTable.u0();
        c.c.a.v.a.k.b_2 cell = subTable.a0(resetButton);
        // The negative padding pulls the close button outward, toward the dialog corner.
        cell.h(-300f);
        cell.j(-4f);
        buttonTable.a0(subTable);
        buttonTable.s0();
        c.c.a.v.a.k.b_2 dialogCell2 = buttonTable.Z();
        dialogCell2.d(240f);
        buttonTable.s0();

        subTable = new c.c.a.v.a.k.j(null);
        // These bit operations set one alignment flag and clear another on the new row.
        subTable.X |= 4;
        subTable.X &= (~2);
        buttonTable.a0(subTable);

        ImageButton.ImageButtonStyle newStyle = new ImageButton.ImageButtonStyle();
        newStyle.down = new c.c.a.v.a.l.m(game.atlas.d("newBtn"));
        newStyle.up = new c.c.a.v.a.l.m(game.atlas.d("newBtn"));
        c.c.a.v.a.b_2 newButton = new ImageButton(newStyle);
        newButton.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer,
                    int button) {
                // The interstitial is triggered before the sound and screen change, so it runs on
                // every new-league click.
                interstitial.e();

                if (((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled",
                        true)) {
                    game.assets
                            .i("audio/nextButton.wav",
                                    c.c.a.n.b_2.class)
                            .K();
                }
                game.setScreen(new FadeTransition(game.currentScreen, new LeagueSetupScreen(
                        game)));

                return false;
            }
        });
        subTable.a0(newButton).i(60f);

        Window.WindowStyle saveWindowStyle = new Window.WindowStyle();
        saveWindowStyle.background = new c.c.a.v.a.l.m(
                game.atlas.d("saveWindow"));
        saveWindowStyle.titleFont = game.titleFont;
        // The load dialog is created once here and reused on each load click.
        saveDialog = new LeagueDialog(game, menu, saveWindowStyle);
        ImageButton.ImageButtonStyle loadStyle = new ImageButton.ImageButtonStyle();
        loadStyle.down = new c.c.a.v.a.l.m(game.atlas.d("loadBtn"));
        loadStyle.up = new c.c.a.v.a.l.m(game.atlas.d("loadBtn"));
        c.c.a.v.a.b_2 loadButton = new ImageButton(loadStyle);
        loadButton.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer,
                    int button) {
                if (((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled",
                        true)) {
                    game.assets
                            .i("audio/nextButton.wav",
                                    c.c.a.n.b_2.class)
                            .K();
                }
                c.c.a.v.a.h source = menu.stage;
                // Shown on the menu stage rather than this dialog's stage, so it appears over the
                // menu.
                saveDialog.w0(source);

                return false;
            }
        });
        subTable.a0(loadButton).h(60f);
    }

}
