package app.league;

import app.MainGame;
import c.c.a.v.a.k.j;
import c.c.a.v.a.l.m;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Builds a modal-style dialog with a title image, a message and either yes/no buttons or a single
 * OK button.
 */
public class ConfirmDialog {
    public c.c.a.v.a.k.c_2 dialog;

    /**
     * With isInfo true only one button is shown; it uses the "okBtn" image but runs the "no"
     * handler, so it just closes.
     */
    public ConfirmDialog(BaseScreen screen, String title, String message, int onOKAction, boolean isInfo) {
        // The game comes from a static lookup, not from the screen argument.
        final MainGame game = (MainGame) a.a.a.a.a_2.c_4.E();

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new m(game.atlas.d("Dialog"));
        windowStyle.titleFont = game.font;

        dialog = new c.c.a.v.a.k.c_2("",
                windowStyle);

        dialog.s0();

        j dialogContent = new j(null);
        dialogContent.o0();
        dialogContent.x = true;

        dialog.a0(dialogContent);

        c.c.a.v.a.k.b_2 titleCell = dialogContent.a0(new c.c.a.v.a.k.f(game.atlas.d(title)));
        titleCell.b(2);
        titleCell.j(5f);
        dialogContent.s0();

        Label.LabelStyle style = new Label.LabelStyle(game.labelFont,
                new Color(0.9490196f, 0.79607843f, 0.20784314f, 1f));

        Label txt = new Label(message, style);
        txt.O(1);
        c.c.a.v.a.k.b_2 content = dialogContent
                .a0(txt);
        content.b(2);
        content.d(117);
        content.o(280f);
        content.j(5f);
        content.g(10f);

        dialogContent.s0();

        // buttons //////////////////////////////

        final ImageButton.ImageButtonStyle yesStyle = new ImageButton.ImageButtonStyle();
        yesStyle.up = new m(game.atlas.d("yesBtn"));
        yesStyle.down = new m(game.atlas.d("yesBtn"));
        final c.c.a.v.a.b_2 yesBtn = new ImageButton(yesStyle);
        // yesBtn is always created and given a listener, but it is only added to the layout when
        // isInfo is false.
        if (!isInfo) {
            dialogContent.a0(yesBtn).i(5f);
        }

        final ImageButton.ImageButtonStyle noStyle = new ImageButton.ImageButtonStyle();
        final c.c.a.v.a.b_2 noBtn;
        if (!isInfo) {
            noStyle.up = new m(game.atlas.d("noBtn"));
            noStyle.down = new m(game.atlas.d("noBtn"));

            noBtn = new ImageButton(noStyle);
            dialogContent.a0(noBtn).h(5f);
        } else {
            noStyle.up = new m(game.atlas.d("okBtn"));
            noStyle.down = new m(game.atlas.d("okBtn"));

            noBtn = new ImageButton(noStyle);
            // The lone OK button takes the whole row, where a yes/no pair shares it.
            dialogContent.a0(noBtn).b(2);
        }

        yesBtn.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();

                // The screen handles the action before the dialog goes away.
                screen.onItemSelected(onOKAction);
                dialog.v0();

                // Action 3 keeps the screen background shown; every other action hides it.
                if (onOKAction != 3)
                    screen.hideBackground();

                return false;
            }
        });

        noBtn.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.i("audio/backButton.wav", c.c.a.n.b_2.class).K();

                dialog.v0();
                screen.hideBackground();

                return false;
            }
        });
    }

    /**
     * Variant for an ImageDialog. The OK handler casts it to LeagueDialog2, so passing any other
     * ImageDialog fails on the first OK tap.
     */
    public ConfirmDialog(ImageDialog dialog, String title, String message, int id) {
        final MainGame game = (MainGame) a.a.a.a.a_2.c_4.E();

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new m(game.atlas.d("Dialog"));
        windowStyle.titleFont = game.font;

        this.dialog = new c.c.a.v.a.k.c_2("",
                windowStyle);

        this.dialog.s0();

        j dialogContent = new j(null);
        dialogContent.o0();
        dialogContent.x = true;

        this.dialog.a0(dialogContent);

        c.c.a.v.a.k.b_2 titleCell = dialogContent.a0(new c.c.a.v.a.k.f(game.atlas.d(title)));
        titleCell.b(2);
        titleCell.j(5f);
        dialogContent.s0();

        Label.LabelStyle style = new Label.LabelStyle(game.labelFont,
                new Color(0.9490196f, 0.79607843f, 0.20784314f, 1f));

        Label txt = new Label(message, style);
        txt.O(1);
        c.c.a.v.a.k.b_2 content = dialogContent
                .a0(txt);
        content.b(2);
        content.d(117);
        content.o(280f);
        content.j(5f);
        content.g(10f);

        dialogContent.s0();

        // buttons //////////////////////////////

        ImageButton.ImageButtonStyle okStyle = new ImageButton.ImageButtonStyle();
        okStyle.up = new m(game.atlas.d("yesBtn"));
        okStyle.down = new m(game.atlas.d("yesBtn"));
        final c.c.a.v.a.b_2 okBtn = new ImageButton(okStyle);
        dialogContent.a0(okBtn).i(5f);

        ImageButton.ImageButtonStyle cancelStyle = new ImageButton.ImageButtonStyle();
        final c.c.a.v.a.b_2 cancelBtn;
        cancelStyle.up = new m(game.atlas.d("noBtn"));
        cancelStyle.down = new m(game.atlas.d("noBtn"));
        cancelBtn = new ImageButton(cancelStyle);
        dialogContent.a0(cancelBtn).h(5f);

        // OK only forwards id to the screen. It neither closes this dialog nor hides anything;
        // that is left to onItemSelected.
        okBtn.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.i("audio/nextButton.wav", c.c.a.n.b_2.class).K();

                ((LeagueDialog2)dialog).screen.onItemSelected(id);

                return false;
            }
        });

        cancelBtn.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.i("audio/backButton.wav", c.c.a.n.b_2.class).K();

                // The explicit ConfirmDialog.this is needed because the constructor parameter
                // named dialog shadows the field.
                ConfirmDialog.this.dialog.v0();

                // Cancel closes this dialog and then calls q0 on the parent dialog with its own
                // image.
                dialog.q0(dialog.image);

                return false;
            }
        });
    }
}
