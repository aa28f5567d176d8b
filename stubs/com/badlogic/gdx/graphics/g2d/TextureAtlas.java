// Stand-in for the libGDX engine (TextureAtlas: reads the classic text format), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.HashMap;

public class TextureAtlas {
    public final HashMap<String, AtlasRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle file) {
        Texture page = null;
        AtlasRegion r = null;
        for (String line : file.readString().split("\r?\n")) {
            String t = line.trim();
            if (t.isEmpty()) {
                page = null;
            } else if (page == null) {
                page = new Texture(file.sibling(t));
            } else if (!Character.isWhitespace(line.charAt(0))) {
                if (t.contains(":")) continue;
                r = new AtlasRegion(page, t);
                regions.putIfAbsent(t, r);
            } else if (t.startsWith("xy:") || t.startsWith("size:")) {
                String[] v = t.substring(t.indexOf(':') + 1).split(",");
                int p = Integer.parseInt(v[0].trim()), q = Integer.parseInt(v[1].trim());
                if (t.startsWith("xy:")) { r.x = p; r.y = q; } else { r.regionWidth = p; r.regionHeight = q; }
            }
        }
    }

    public AtlasRegion findRegion(String name) { return regions.get(name); }


    public static class AtlasRegion extends TextureRegion {
        public String name;

        public AtlasRegion(Texture t, String name) { super(t, 0, 0, 0, 0); this.name = name; }
    }
}
