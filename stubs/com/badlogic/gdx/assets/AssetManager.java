// Stand-in for the libGDX engine (AssetManager: load queues, update loads one asset a call), written from the game's calls.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayDeque;
import java.util.HashMap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

public class AssetManager {
    public int loaded, toLoad, peakTasks;
    public final Array<Object> tasks = new Array<>();
    final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    final HashMap<String, Object> assets = new HashMap<>();

    public synchronized void load(String path, Class<?> type) {
        queue.add(new Object[] {path, type});
        toLoad++;
    }

    public synchronized boolean update() {
        Object[] next = queue.poll();
        if (next != null) {
            String path = (String) next[0];
            Class<?> type = (Class<?>) next[1];
            FileHandle file = Gdx.files.internal(path);
            Object asset;
            if (TextureAtlas.class.isAssignableFrom(type)) asset = new TextureAtlas(file);
            else if (Texture.class.isAssignableFrom(type)) asset = new Texture(file);
            else {
                file.readBytes();
                // Any other type gets a fresh Sound or Music, and the file's bytes are read and
                // dropped; libGDX picks a loader by type and throws for a type without one.
                asset = Sound.class.isAssignableFrom(type) ? new Sound() : new Music();
            }
            assets.put(path, asset);
            loaded++;
        }
        if (!queue.isEmpty()) return false;
        loaded = toLoad = 0;
        return true;
    }

    public synchronized <T> T get(String path, Class<T> type) {
        Object asset = assets.get(path);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
        return type.cast(asset);
    }
}
