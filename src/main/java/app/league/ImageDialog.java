/*
 * Abstract scene2d Dialog that adds a public Image field and passes its title and window style to
 * Dialog.
 */
package app.league;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public abstract class ImageDialog extends Dialog {
    public Image image;

    public ImageDialog(String title, Window.WindowStyle style) {
        super(title, style);
    }
}
