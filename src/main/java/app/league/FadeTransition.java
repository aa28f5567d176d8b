/*
 * Fades between two screens: each frame it clears to black, renders the outgoing screen while
 * fading in or the incoming one afterwards, then covers everything with a black rectangle at the
 * current alpha, hands the application to the incoming screen once alpha returns to zero, and
 * finally advances alpha.
 */
package app.league;

import android.opengl.GLES20;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import app.MainGame;
import com.badlogic.gdx.Gdx;

public class FadeTransition implements Screen {
    public Screen fromScreen, toScreen;
    /**
     * Starts at zero, so the first frame shows the outgoing screen unobscured.
     */
    public float fadeAlpha;
    public boolean fadingIn = true;
    public ShapeRenderer shapeRenderer;

    public FadeTransition(Screen fromScreen, Screen toScreen) {
        this.fromScreen = fromScreen;
        this.toScreen = toScreen;
        shapeRenderer = new ShapeRenderer();
    }

    @Override public void show () {
    }

    @Override public void render (float deltaTime) {
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (fadingIn) {
            fromScreen.render(((AndroidGraphics) Gdx.graphics).deltaTime);
        } else {
            toScreen.render(((AndroidGraphics) Gdx.graphics).deltaTime);
        }

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // fill the whole screen with black at the current fade alpha
        Color color = shapeRenderer.color;
        color.r = 0;
        color.g = 0;
        color.b = 0;
        color.a = fadeAlpha;
        // Alpha overshoots in 0.15 steps (0.90 then 1.05), so clamping keeps the colour in the 0
        // to 1 range.
        color.clamp();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.rect(0, 0, ((AndroidGraphics) Gdx.graphics).width, ((AndroidGraphics) Gdx.graphics).height);
        shapeRenderer.end();
        GLES20.glDisable(GLES20.GL_BLEND);

        // The direction flips only after alpha reaches at least 1, so the incoming screen first
        // appears fully covered.
        if (fadeAlpha >= 1)
            fadingIn = false;
        else if (fadeAlpha <= 0 && !fadingIn)
            Gdx.app.getApplicationListener().setScreen(toScreen);

        // The step is per frame rather than scaled by deltaTime, so the fade's duration depends on
        // frame rate.
        fadeAlpha += fadingIn ? 0.15f : -0.15f;
    }

    @Override public void resize (int width, int height) {
        ((MainGame) Gdx.app.getApplicationListener()).viewport.update(width, height, false);
    }

    @Override public void pause () {
    }

    @Override public void hide () {
    }

    @Override public void resume () {
    }
}
