// Stand-in for the libGDX engine (AssetManager: load queues, update loads one asset a call), written from the game's calls.
package c.c.a.m;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayDeque;
import java.util.HashMap;

public class d_2 {
    public int i, j, k;
    public final c.c.a.w.a_2<Object> h = new c.c.a.w.a_2<>();
    final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    final HashMap<String, Object> assets = new HashMap<>();

    public synchronized void load(String path, Class<?> type) {
        queue.add(new Object[] {path, type});
        j++;
    }

    public synchronized boolean update() {
        Object[] next = queue.poll();
        if (next != null) {
            String path = (String) next[0];
            Class<?> type = (Class<?>) next[1];
            FileHandle file = a.a.a.a.a_2.g.internal(path);
            Object asset;
            if (TextureAtlas.class.isAssignableFrom(type)) asset = new TextureAtlas(file);
            else if (c.c.a.q.j.class.isAssignableFrom(type)) asset = new Texture(file);
            else {
                file.readBytes();
                asset = c.c.a.n.b_2.class.isAssignableFrom(type) ? new Sound() : new Music();
            }
            assets.put(path, asset);
            i++;
        }
        if (!queue.isEmpty()) return false;
        i = j = 0;
        return true;
    }

    public synchronized <T> T i(String path, Class<T> type) {
        Object asset = assets.get(path);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
        return type.cast(asset);
    }
}
