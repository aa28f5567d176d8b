/*
 * Builds a confirmation box from scene2d parts: a title image looked up by name in the game atlas,
 * a centered message label, and one or two image buttons laid out in a two-column table. The first
 * constructor serves a BaseScreen. Its OK button plays a sound, passes the given action code to
 * onItemSelected and hides the dialog. The second constructor serves an ImageDialog: OK forwards
 * the id to the parent's screen, while cancel closes this dialog and removes the parent's image.
 * Neither constructor shows the dialog; callers display it through the public dialog field.
 */
package app.league;

import app.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ConfirmDialog {
    /**
     * Exposed so callers can show it; the cancel handlers in both constructors close this same
     * instance.
     */
    public Dialog dialog;

    /**
     * When isInfo is true, the table gets a single OK button spanning both columns. It behaves
     * like No (sound, hide, hide background) and never calls onItemSelected. Otherwise Yes and No
     * sit side by side.
     */
    public ConfirmDialog(BaseScreen screen, String title, String message, int onOKAction, boolean isInfo) {
        final MainGame game = (MainGame) Gdx.app.getApplicationListener();

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
        windowStyle.titleFont = game.font;

        dialog = new Dialog("",
                windowStyle);

        dialog.row();

        Table dialogContent = new Table(null);
        dialogContent.o0();
        dialogContent.fillParent = true;

        dialog.add(dialogContent);

        // The title is an atlas region name rather than text, and its row spans two columns so it
        // sits above both buttons.
        Cell titleCell = dialogContent.add(new Image(game.atlas.findRegion(title)));
        titleCell.colspan(2);
        titleCell.padTop(5f);
        dialogContent.row();

        Label.LabelStyle style = new Label.LabelStyle(game.labelFont,
                new Color(0.9490196f, 0.79607843f, 0.20784314f, 1f));

        Label txt = new Label(message, style);
        // Alignment 1 is Align.center, so each line of the message is centered inside the 280-wide
        // cell.
        txt.setAlignment(1);
        Cell content = dialogContent
                .add(txt);
        content.colspan(2);
        // The fixed 280 by 117 cell keeps the dialog the same size whatever the message length;
        // wrapping is not enabled on the label.
        content.height(117);
        content.width(280f);
        content.padTop(5f);
        content.padBottom(10f);

        dialogContent.row();

        // buttons //////////////////////////////

        final ImageButton.ImageButtonStyle yesStyle = new ImageButton.ImageButtonStyle();
        yesStyle.up = new TextureRegionDrawable(game.atlas.findRegion("yesBtn"));
        yesStyle.down = new TextureRegionDrawable(game.atlas.findRegion("yesBtn"));
        // Created even in info mode so the listener below needs no null check; in that mode it is
        // never added to the table and cannot be tapped.
        final Actor yesBtn = new ImageButton(yesStyle);
        if (!isInfo) {
            dialogContent.add(yesBtn).padRight(5f);
        }

        final ImageButton.ImageButtonStyle noStyle = new ImageButton.ImageButtonStyle();
        final Actor noBtn;
        if (!isInfo) {
            noStyle.up = new TextureRegionDrawable(game.atlas.findRegion("noBtn"));
            noStyle.down = new TextureRegionDrawable(game.atlas.findRegion("noBtn"));

            noBtn = new ImageButton(noStyle);
            dialogContent.add(noBtn).padLeft(5f);
        } else {
            noStyle.up = new TextureRegionDrawable(game.atlas.findRegion("okBtn"));
            noStyle.down = new TextureRegionDrawable(game.atlas.findRegion("okBtn"));

            noBtn = new ImageButton(noStyle);
            dialogContent.add(noBtn).colspan(2);
        }

        // Reacts on touchDown rather than on a full click, so the action runs as soon as the
        // finger lands.
        yesBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The preference is read on every tap with a default of true, so sound plays
                // unless it has been explicitly disabled and a toggle applies at once.
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // onItemSelected runs before hide, so the screen handles the choice while the
                // dialog is still on the stage.
                screen.onItemSelected(onOKAction);
                dialog.hide();

                // Action code 3 keeps the screen's background visible after the dialog closes;
                // every other code hides it.
                if (onOKAction != 3)
                    screen.hideBackground();

                // Returning false means this listener does not receive the matching touchUp or
                // drag events for this touch.
                return false;
            }
        });

        // In info mode this is the OK button, so dismissing an info message and declining a
        // question take the same path.
        noBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.get("audio/backButton.wav", Sound.class).play();

                dialog.hide();
                screen.hideBackground();

                return false;
            }
        });
    }

    /**
     * Variant for an ImageDialog. The OK handler casts it to SaveLeagueDialog, so passing any other
     * ImageDialog fails on the first OK tap.
     */
    public ConfirmDialog(ImageDialog dialog, String title, String message, int id) {
        final MainGame game = (MainGame) Gdx.app.getApplicationListener();

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
        windowStyle.titleFont = game.font;

        this.dialog = new Dialog("",
                windowStyle);

        this.dialog.row();

        Table dialogContent = new Table(null);
        dialogContent.o0();
        dialogContent.fillParent = true;

        this.dialog.add(dialogContent);

        Cell titleCell = dialogContent.add(new Image(game.atlas.findRegion(title)));
        titleCell.colspan(2);
        titleCell.padTop(5f);
        dialogContent.row();

        Label.LabelStyle style = new Label.LabelStyle(game.labelFont,
                new Color(0.9490196f, 0.79607843f, 0.20784314f, 1f));

        Label txt = new Label(message, style);
        txt.setAlignment(1);
        Cell content = dialogContent
                .add(txt);
        content.colspan(2);
        content.height(117);
        content.width(280f);
        content.padTop(5f);
        content.padBottom(10f);

        dialogContent.row();

        // buttons //////////////////////////////

        ImageButton.ImageButtonStyle okStyle = new ImageButton.ImageButtonStyle();
        okStyle.up = new TextureRegionDrawable(game.atlas.findRegion("yesBtn"));
        okStyle.down = new TextureRegionDrawable(game.atlas.findRegion("yesBtn"));
        final Actor okBtn = new ImageButton(okStyle);
        dialogContent.add(okBtn).padRight(5f);

        ImageButton.ImageButtonStyle cancelStyle = new ImageButton.ImageButtonStyle();
        final Actor cancelBtn;
        cancelStyle.up = new TextureRegionDrawable(game.atlas.findRegion("noBtn"));
        cancelStyle.down = new TextureRegionDrawable(game.atlas.findRegion("noBtn"));
        cancelBtn = new ImageButton(cancelStyle);
        dialogContent.add(cancelBtn).padLeft(5f);

        // Unlike the first constructor, OK here does not hide this dialog or any background. It
        // only plays the sound and forwards id to the parent's screen.
        okBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                ((SaveLeagueDialog)dialog).screen.onItemSelected(id);

                return false;
            }
        });

        cancelBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean soundEnable = ((AndroidLauncher)game.activity).prefs.getBoolean("sound.enabled", true);
                if (soundEnable)
                    game.assets.get("audio/backButton.wav", Sound.class).play();

                // The outer reference is required because the constructor parameter named dialog
                // shadows the field inside these handlers.
                ConfirmDialog.this.dialog.hide();

                // Cancel closes this dialog and then takes the image off the parent dialog.
                dialog.removeActor(dialog.image);

                return false;
            }
        });
    }
}
