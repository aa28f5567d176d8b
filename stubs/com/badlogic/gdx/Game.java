// Stand-in for the libGDX engine (Game: shows one Screen at a time), written from the game's calls.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidGraphics;

public abstract class Game implements ApplicationListener {
    public Screen currentScreen;

    public void setScreen(Screen screen) {
        if (currentScreen != null) currentScreen.hide();
        currentScreen = screen;
        if (screen != null) {
            screen.show();
            // Gdx.graphics must be an AndroidGraphics here; libGDX reads the size of any Graphics
            // through getWidth and getHeight.
            AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
            screen.resize(graphics.width, graphics.height);
        }
    }

    public void render() { if (currentScreen != null) currentScreen.render(((AndroidGraphics) Gdx.graphics).deltaTime); }

    public void resize(int width, int height) { if (currentScreen != null) currentScreen.resize(width, height); }

    public void pause() { if (currentScreen != null) currentScreen.pause(); }

    public void resume() { if (currentScreen != null) currentScreen.resume(); }

    public void dispose() { if (currentScreen != null) currentScreen.hide(); }
}
