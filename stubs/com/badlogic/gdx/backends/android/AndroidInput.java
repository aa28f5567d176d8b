// Stand-in for the libGDX engine (AndroidInput: the InputProcessor and vibrate), written from the game's calls.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Vibrator;
import com.badlogic.gdx.InputProcessor;

public class AndroidInput implements com.badlogic.gdx.Input {
    final Context context;
    public InputProcessor processor;

    public AndroidInput(Context context) { this.context = context; }

    public synchronized void setInputProcessor(InputProcessor p) { processor = p; }

    public void vibrate(int ms) { ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms); }
}
