// Stand-in for the libGDX engine (AndroidApplication: the app loop on the main looper), written from the game's calls.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;

public class AndroidApplication extends Activity implements com.badlogic.gdx.Application {
    public ApplicationListener listener;
    AndroidGraphics graphics;
    final Handler loop = new Handler(Looper.getMainLooper());
    long last;
    boolean running;

    public Game getApplicationListener() { return (Game) listener; }

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        graphics = new AndroidGraphics();
        graphics.width = getResources().getDisplayMetrics().widthPixels;
        graphics.height = getResources().getDisplayMetrics().heightPixels;
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = new AndroidInput(this);
        Gdx.files = new Files(getAssets());
        Gdx.net = new Net(this);
        listener.create();
        listener.resize(graphics.width, graphics.height);
        last = SystemClock.uptimeMillis();
        running = true;
        // Frames run on the main looper about every 16 ms here, while libGDX draws on the render
        // thread of its GLSurfaceView.
        loop.postDelayed(this::frame, 16);
        return new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // Touches reach the processor at once on the UI thread here; libGDX queues them
                // and hands them over on the render thread before render.
                InputProcessor p = ((AndroidInput) Gdx.input).processor;
                if (p == null) return true;
                int i = ev.getActionIndex(), x = (int) ev.getX(i), y = (int) ev.getY(i), id = ev.getPointerId(i);
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: case MotionEvent.ACTION_POINTER_DOWN: p.touchDown(x, y, id, 0); break;
                    case MotionEvent.ACTION_MOVE:
                        for (i = 0; i < ev.getPointerCount(); i++) p.touchDragged((int) ev.getX(i), (int) ev.getY(i), ev.getPointerId(i));
                        break;
                    case MotionEvent.ACTION_UP: case MotionEvent.ACTION_POINTER_UP: case MotionEvent.ACTION_CANCEL: p.touchUp(x, y, id, 0); break;
                }
                return true;
            }
        };
    }

    void frame() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        graphics.deltaTime = (now - last) / 1000f;
        last = now;
        listener.render();
        loop.postDelayed(this::frame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (running) {
            running = false;
            loop.removeCallbacksAndMessages(null);
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!running && listener != null) {
            running = true;
            last = SystemClock.uptimeMillis();
            listener.resume();
            loop.postDelayed(this::frame, 16);
        }
    }
}
