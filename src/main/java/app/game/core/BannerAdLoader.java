/*
 * Each run builds a default AdRequest and asks the launcher's adView to load it; the launcher is
 * the only state held.
 */
package app.game.core;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.google.android.gms.ads.AdRequest;

/** Loads the banner ad on the UI thread. */
public class BannerAdLoader implements Runnable {
    public final AndroidLauncher launcher;

    public BannerAdLoader(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.adView.loadAd(new AdRequest.Builder().build());
    }
}
