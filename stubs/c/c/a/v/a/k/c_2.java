// Stand-in for the libGDX engine (scene2d Dialog), written from the game's calls.
package c.c.a.v.a.k;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class c_2 extends Window {
    public c_2(String title, Window.WindowStyle style) { super(title, style); }
    public void w0(Stage stage) { stage.d.L(this); }
    public void v0() { remove(); }
}
