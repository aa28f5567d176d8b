// Stand-in for the libGDX engine (FileHandle of an internal file = an app asset), written from the game's calls.
package com.badlogic.gdx.files;

public class FileHandle {
    public final android.content.res.AssetManager assets;
    public final String path;

    public FileHandle(android.content.res.AssetManager assets, String path) { this.assets = assets; this.path = path; }

    public byte[] readBytes() {
        try (java.io.InputStream in = assets.open(path)) {
            return in.readAllBytes();
        } catch (java.io.IOException ex) {
            throw new RuntimeException("Error reading file: " + path, ex);
        }
    }

    public String readString() { return new String(readBytes(), java.nio.charset.StandardCharsets.UTF_8); }

    public FileHandle sibling(String name) {
        // Empty path isn't rejected; libGDX throws for root.
        int s = path.lastIndexOf('/');
        return new FileHandle(assets, path.substring(0, s + 1) + name);
    }
}
