// Stand-in for the libGDX engine (AndroidInput: g = vibrate), written from the game's calls.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Vibrator;

public class AndroidInput extends c.c.a.o.a.x {
    final Context context;

    public AndroidInput(Context context) { this.context = context; }

    public void g(int ms) { ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms); }
}
