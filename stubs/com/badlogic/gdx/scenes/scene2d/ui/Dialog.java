// Stand-in for the libGDX engine (scene2d Dialog), written from the game's calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Dialog extends Window {
    public Dialog(String title, Window.WindowStyle style) { super(title, style); }

    public void show(Stage stage) { stage.root.addActor(this); }

    public void hide() { remove(); }
}
