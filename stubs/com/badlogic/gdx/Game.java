// Stand-in for the libGDX engine (Game: shows one Screen at a time), written from the game's calls.
package com.badlogic.gdx;

import a.a.a.a.a_2;

public abstract class Game implements ApplicationListener {
    public Screen currentScreen;

    public void setScreen(Screen screen) {
        if (currentScreen != null) currentScreen.e();
        currentScreen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(a_2.d.b, a_2.d.c_4);
        }
    }

    public void render() { if (currentScreen != null) currentScreen.render(a_2.d.j_3); }

    public void resize(int width, int height) { if (currentScreen != null) currentScreen.resize(width, height); }

    public void pause() { if (currentScreen != null) currentScreen.Y(); }

    public void resume() { if (currentScreen != null) currentScreen.l(); }

    public void dispose() { if (currentScreen != null) currentScreen.e(); }
}
