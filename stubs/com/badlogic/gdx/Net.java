// Stand-in for the libGDX engine (Net: a = openURI), written from the game's calls.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Net {
    final Activity activity;

    public Net(Activity activity) { this.activity = activity; }

    public boolean openURI(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
