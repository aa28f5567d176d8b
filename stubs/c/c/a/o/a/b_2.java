// Stand-in for the libGDX engine (AndroidApplication: the app loop on the main looper), written from the game's calls.
package c.c.a.o.a;

import a.a.a.a.a_2;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;

public class b_2 extends Activity implements com.badlogic.gdx.Application {
    public ApplicationListener listener;
    final Handler loop = new Handler(Looper.getMainLooper());
    long last;
    boolean running;

    public Game E() { return (Game) listener; }

    public View f(ApplicationListener listener, d_2 config) {
        this.listener = listener;
        AndroidGraphics graphics = new AndroidGraphics();
        graphics.b = getResources().getDisplayMetrics().widthPixels;
        graphics.c_4 = getResources().getDisplayMetrics().heightPixels;
        a_2.c_4 = this;
        a_2.d = graphics;
        a_2.f_3 = new AndroidInput(this);
        a_2.g = new Files(getAssets());
        a_2.h_2 = new Net(this);
        listener.create();
        listener.resize(graphics.b, graphics.c_4);
        last = SystemClock.uptimeMillis();
        running = true;
        loop.postDelayed(this::frame, 16);
        return new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                InputProcessor p = a_2.f_3.H;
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
        a_2.d.j_3 = (now - last) / 1000f;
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
