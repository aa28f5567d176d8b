// Stand-in for the libGDX engine (SpriteBatch; drawing is a no-op), written from the game's calls.
package com.badlogic.gdx.graphics.g2d;

import c.c.a.q.j;
import c.c.a.q.p.b0;
import com.badlogic.gdx.graphics.Texture;

public class SpriteBatch extends c.c.a.q.p.l {
    public void d() {}

    public void v() {}

    public void q(b0 region, float x, float y) {}

    public void o(Texture t, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot,
            int srcX, int srcY, int srcW, int srcH, boolean flipX, boolean flipY) {}

    public void g(j t, float x, float y) {}

    public void i(j t, float x, float y, float w, float h) {}
}
