package app.game.core;

import com.belmerio.aircampeonato.AndroidLauncher;

/** Loads the banner ad on the UI thread. */
public class ViewSetupRunnable implements Runnable {
    public final AndroidLauncher launcher;

    public ViewSetupRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.adView.a(new c.e.b.a.c.c_2.a_2().a());
    }
}
