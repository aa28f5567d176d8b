// Stand-in for the libGDX engine (Files: internal files are the app's assets), written from the game's calls.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    final android.content.res.AssetManager assets;

    public Files(android.content.res.AssetManager assets) { this.assets = assets; }

    public FileHandle internal(String path) { return new FileHandle(assets, path); }
}
