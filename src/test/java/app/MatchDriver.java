package app;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.league.MainMenuScreen;
import app.league.MatchScreen;
import app.league.MatchSetupScreen;
import com.belmerio.aircampeonato.AndroidLauncher;
import java.lang.reflect.Field;
import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Plays a match as a user does: the menu and setup buttons, then a finger on the game view (positions in the
 * game's 440x740 px, y up). Test classes that use it run with {@code @Config(instrumentedPackages = {"app.league",
 * "app.game"})}: the match's goal delay and the computer's aim timer read System.currentTimeMillis, which then
 * follows the looper's clock as it follows the frames on a phone, and the engine's random numbers are seeded, so
 * every run plays the same match.
 */
final class MatchDriver {
    static AndroidLauncher launcher;

    private MatchDriver() {
    }

    /** From launch: the main menu's buttons (friendlyBtn1 then j1vsaiBtn, or penaltiesBtn1), the setup's play button. */
    static MatchScreen start(long seed, String... menuButtons) {
        return play(setup(seed, menuButtons));
    }

    static MatchSetupScreen setup(long seed, String... menuButtons) {
        // The seed is set before the menu so setup and match draw the same random sequence on
        // every run.
        MathUtils.random.setSeed(seed);
        MainMenuScreen menu = Harness.menu();
        launcher = (AndroidLauncher) Harness.game().activity;
        for (String b : menuButtons) {
            Harness.press(Harness.button(menu, b));
            // Two frames after each press let the next window or screen appear before the
            // following press.
            Harness.frames(2);
        }
        return Harness.until(MatchSetupScreen.class, 100);
    }

    static MatchScreen play(MatchSetupScreen setup) {
        Harness.press(Harness.button(setup, "playBtn1"));
        MatchScreen match = Harness.until(MatchScreen.class, 100);
        // The match gets 20 frames to settle before any touch.
        Harness.frames(20);
        return match;
    }

    static void touch(int action, float x, float y) {
        MainGame game = Harness.game();
        View view = ((AndroidLauncher) game.activity).rootLayout.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Game coordinates have y up, while screen pixels have y down, so y = 100 becomes 640/740
        // of the screen height.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * game.viewport.screenWidth / 440f,
                (740 - y) * game.viewport.screenHeight / 740f, 0));
    }

    static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        Harness.frames(1);
    }

    /** Drags a finger from one point to another over the given frames, then lifts it. */
    static void drag(float fromX, float fromY, float toX, float toY, int frames) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        Harness.frames(1);
        move(new float[] {fromX, fromY}, toX, toY, frames);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private static float[] move(float[] at, float x, float y, int frames) {
        for (int i = 1; i <= frames; i++) {
            // i runs from 1 to frames, so the last step lands exactly on the target point.
            touch(MotionEvent.ACTION_MOVE, at[0] + (x - at[0]) * i / frames, at[1] + (y - at[1]) * i / frames);
            Harness.frames(1);
        }
        return new float[] {x, y};
    }

    /**
     * One move of a simple player: with the ball in the home half, the finger grabs the home puck, takes it below
     * the ball and strikes the ball toward the side of the top goal the computer leaves open; otherwise it waits.
     */
    static void playMove(MatchScreen m) {
        // Body positions are in world units of 32 px.
        float bx = m.ball.getPosition().x * 32, by = m.ball.getPosition().y * 32;
        float px = m.homePuck.screenX, py = m.homePuck.screenY;
        // 370 is the halfway line of the 740 px field. With the ball in the top half, or just
        // after a goal, the player only waits.
        if (by >= 370 || m.homeScored || m.awayScored) {
            Harness.frames(10);
            return;
        }
        touch(MotionEvent.ACTION_DOWN, px, py);
        Harness.frames(1);
        float[] at = {px, py};
        // With the ball near or below the puck, the puck goes 80 px to its side and then below it,
        // never lower than y = 20.
        if (by < py + 30) {
            float side = px < bx ? -1 : 1;
            at = move(at, bx + side * 80, py, 6);
            at = move(at, bx + side * 80, Math.max(20, by - 80), 6);
        } else {
            // The aim is x 160 or 280, the side away from the computer's puck, at the top goal
            // line y = 700.
            float aimX = m.awayPuck.screenX > 220 ? 160 : 280;
            float dx = aimX - bx, dy = 700 - by, len = (float) Math.hypot(dx, dy);
            dx /= len;
            dy /= len;
            // The puck backs up 80 px behind the ball along the aim, no higher than 330. It then
            // strikes 60 px through the ball, stopping at 369 so it stays below halfway.
            at = move(at, bx - dx * 80, Math.min(330, by - dy * 80), 8);
            Harness.frames(6);
            at = move(at, bx + dx * 60, Math.min(369, by + dy * 60), 6);
        }
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        Harness.frames(4);
    }

    /** Plays until the match ends (at most about 200 s of play). */
    static void playToTheEnd(MatchScreen m) {
        for (int i = 0; i < 1000 && !m.matchEnded; i++) {
            playMove(m);
        }
    }

    /** Counts the interstitials shown from now on (the launcher's own ad listener still runs). */
    static int[] countInterstitials() throws ReflectiveOperationException {
        // The launcher's own listener is read from the private field so every callback can be
        // passed on to it and the game's ad flow continues.
        Field f = InterstitialAd.class.getDeclaredField("listener");
        f.setAccessible(true);
        AdListener game = (AdListener) f.get(launcher.interstitialAd);
        // The count is an array so the listener can change it, and the caller reads it later.
        int[] shown = {0};
        launcher.interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                game.onAdClosed();
            }

            public void onAdFailedToLoad(int e) {
                game.onAdFailedToLoad(e);
            }

            public void onAdLoaded() {
                game.onAdLoaded();
            }

            public void onAdOpened() {
                shown[0]++;
                game.onAdOpened();
            }
        });
        return shown;
    }
}
