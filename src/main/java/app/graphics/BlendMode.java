/*
 * Stores a source and destination blend factor pair and hands it to GLES20.glBlendFunc in apply.
 */
package app.graphics;

import android.opengl.GLES20;

public class BlendMode
{
    public int blendSrc;
    public int blendDst;

    public BlendMode(int _blendSrc, int _blendDst)
    {
        blendSrc = _blendSrc;
        blendDst = _blendDst;
    }

    public void apply()
    {
        GLES20.glBlendFunc(blendSrc, blendDst);
    }
}
