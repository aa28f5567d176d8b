/*
 * Shows one centered splash image for three seconds, then switches to a fade transition into the
 * main menu. render accumulates frame time, and phase makes sure the screen switch is requested
 * only once while drawing continues.
 */
package app.league;

import android.opengl.GLES20;
import app.MainGame;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The first screen seen by the user that displays a image.
 *
 */
public class SplashScreen implements Screen {
    public TextureRegion splashTexture;
    /**
     * 0 until the menu transition starts, 1 afterwards.
     */
    public int phase;
    public float elapsed = 0;
    public MainGame game;

    public SplashScreen(MainGame game) {
        this.game = game;

        splashTexture = game.atlas.findRegion("splash");
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        // At 60 fps delta is about 0.0167, so the three-second threshold is crossed after roughly
        // 180 frames.
        elapsed += delta;
        if (elapsed >= 3f) {
            switch (phase) {
                case 0:
                    // Incrementing first means later frames fall into case 1 and create no second
                    // transition.
                    phase++;
                    game.setScreen(new FadeTransition(this, new MainMenuScreen(game)));
                    break;

                case 1:
                    break;
            }
        }

        // Clear the screen
        GLES20.glClearColor(0.1215686f, 0.1215686f, 0.1411764f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();
        // Integer division centers the region in a 440 by 740 area; a 200 by 100 region is drawn
        // at (120, 320).
        game.batch.draw(splashTexture,
                (440-splashTexture.regionWidth)/2,
                (740-splashTexture.regionHeight)/2);
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing false leaves the camera where it is instead of recentering it on the new size.
        game.viewport.update(width, height, false);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }
}
