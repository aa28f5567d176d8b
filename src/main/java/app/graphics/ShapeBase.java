/*
 * Holds the state shared by mesh shapes: a registration with the RayHandler, buffers sized from
 * the segment count, a packed tint color, a line width, and the dirty and needsUpdate flags that
 * gate rebuilding. Subclasses create fillMesh and strokeMesh and fill them in rebuild, and dispose
 * releases both.
 */
package app.graphics;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.physics.box2d.Filter;

public abstract class ShapeBase implements Disposable {
    public static final Color defaultColor = new Color(0.75f, 0.75f, 0.5f, 0.75f);
    public final Color tint = new Color();
    public static final float shadowColorPacked = Color.toFloatBits(0.0f, 0.0f, 0.0f, 0.0f);
    public static Filter globalFilterA = null;
    public boolean visible = true;
    public boolean paused = false;
    /**
     * With dirty set, setters only raise needsUpdate, and CurveShape's rebuild skips work until it
     * is raised. With dirty clear, every rebuild recomputes.
     */
    public boolean dirty = false;
    public boolean needsUpdate = true;
    public boolean flag = false;
    public float lineWidth = 2.5f;
    public int lastIndex = 0;
    public Mesh fillMesh;
    public Mesh strokeMesh;
    public RayHandler rayHandler;
    public Filter filterA = null;
    public int segments;
    public int vertexCount;
    public float[] vertexData;
    public float[] xs;
    public float[] ys;
    public float[] angles;
    public float alpha;
    public final RayCastCallback listener = new RayCastCallback() {

    };

    public ShapeBase(RayHandler rayHandler, int segmentCount, Color color, float width, float angle) {
        rayHandler.shapes.add(this);
        this.rayHandler = rayHandler;

        // Fewer than 3 segments are raised to 3. For example, 2 becomes 3, giving vertexCount 4
        // and 32 floats of vertexData.
        segmentCount = segments = (segmentCount < 3) ? 3 : segmentCount;
        vertexCount = segmentCount + 1;
        vertexData = new float[vertexCount * 8];
        xs = new float[vertexCount];
        ys = new float[vertexCount];
        angles = new float[vertexCount];

        if (null != color) {
            tint.set(color);
        } else {
            tint.set(defaultColor);
        }

        // Packed tint, written as each vertex's color.
        alpha = tint.toFloatBits();
        if (dirty) {
            needsUpdate = true;
        }

        setLineWidth(width * 0.1f);
        // The cast means the constructor completes only for CurveShape instances. Because
        // CurveShape declares sinAngle and cosAngle without initializers, the values set here
        // survive its own field setup.
        CurveShape curveShape = (CurveShape)this;
        curveShape.cosAngle = MathUtils.cosDeg(angle);
        curveShape.sinAngle = MathUtils.sinDeg(angle);
        if (curveShape.dirty) {
            curveShape.needsUpdate = true;
        }
    }

    public void setLineWidth(float width) {
        lineWidth = width;
        if (dirty) {
            needsUpdate = true;
        }
    }

    public abstract void rebuild();

    @Override
    public void dispose() {
        fillMesh.dispose();
        strokeMesh.dispose();
    }
}
