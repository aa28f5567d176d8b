/*
 * Builds meshes for a set of parallel lines across the RayHandler's view. Each line runs along
 * (sinAngle, cosAngle), the lines are spaced evenly along the perpendicular, and each is cast as a
 * ray into the Box2D world. The constructor sizes two meshes from the segment count set in
 * ShapeBase and calls rebuild. rebuild recomputes the endpoints from the view bounds and uploads
 * the lines to fillMesh; while visible and not paused, it also uploads a stroke beyond each right
 * end to strokeMesh. ShapeBase's dirty and needsUpdate flags decide whether rebuild does any work.
 */
package app.graphics;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.Vector2;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

public class CurveShape extends ShapeBase {
    public final Vector2[] leftVertices;
    public final Vector2[] rightVertices;
    public float sinAngle;
    public float cosAngle;

    public CurveShape(RayHandler rayHandler, int segmentCount, Color color, float angle) {
        super(rayHandler, segmentCount, color, Float.POSITIVE_INFINITY, angle);
        Mesh.VertexDataType vboMode = Mesh.VertexDataType.VertexArray;
        // Two vertices per line. ShapeBase set vertexCount to segments + 1, so 3 segments give 6
        // vertices, and its vertexData of (segments + 1) * 8 floats holds the 8 floats written per
        // line.
        vertexCount = (vertexCount - 1) * 2;
        leftVertices = new Vector2[segments];
        rightVertices = new Vector2[segments];
        for (int i = 0; i < segments; i++) {
            leftVertices[i] = new Vector2();
            rightVertices[i] = new Vector2();
        }
        // Each vertex is 4 floats: a 2-float position (usage 1), one packed color (usage 4) and
        // one generic value s (usage 32), matching the 8 floats written per line in rebuild.
        fillMesh = new Mesh(vboMode, dirty, vertexCount, 0, new VertexAttribute(1, 2, "vertex_positions", 0), new VertexAttribute(4, 4, "quad_colors", 0), new VertexAttribute(32, 1, "s", 0));
        strokeMesh = new Mesh(vboMode, dirty, vertexCount, 0, new VertexAttribute(1, 2, "vertex_positions", 0), new VertexAttribute(4, 4, "quad_colors", 0), new VertexAttribute(32, 1, "s", 0));
        rebuild();
    }

    @Override
    public void rebuild() {
        // With dirty set, work happens only after needsUpdate was raised; with dirty clear, every
        // call rebuilds.
        if (dirty && !needsUpdate) return;
        needsUpdate = false;

        float viewX = rayHandler.x2 - rayHandler.x1;
        float viewY = rayHandler.y2 - rayHandler.y1;
        float scaleFactor = (viewX > viewY) ? viewX : viewY; // Compara e seleciona o maior

        float x = sinAngle * scaleFactor;
        float y = cosAngle * scaleFactor;

        // Se x e y forem muito pequenos, defina-os como 1
        if ((x * x) < 0.1f && (y * y) < 0.1f) {
            x = 1.0f;
            y = 1.0f;
        }

        // (viewLeft, viewBottom) is perpendicular to the line direction (sinAngle, cosAngle),
        // since -cos·sin + sin·cos = 0, so stepping along it spaces the lines sideways.
        float viewLeft = -cosAngle * scaleFactor;
        float viewBottom = scaleFactor * sinAngle;
        float viewCenterX = (rayHandler.x1 + rayHandler.x2) * 0.5f - viewLeft;
        float viewCenterY = (rayHandler.y1 + rayHandler.y2) * 0.5f - viewBottom;

        float stepX = (viewLeft * 2) / (segments - 1);
        // Snaps the start to a multiple of twice the step, so it moves only in whole double steps
        // as the view shifts.
        float gridX = MathUtils.floor(viewCenterX / (stepX * 2)) * (stepX) * 2;

        float stepY = (viewBottom * 2) / (segments - 1);
        // Arredonda para cima
        double cellY = viewCenterY / (stepY * 2);
        // 16384 - (int)(16384 - c) equals ceil(c) for c up to 16384. For example, c = 2.3 gives
        // 16384 - 16381 = 3.
        float gridY = (16384 - (int) (16384.0 - cellY)) * (stepY) * 2;

        int bufferIndex = 0;
        for (int i = 0; i < segments; i++) {
            float pX = gridX + i * stepX;
            float pY = gridY + i * stepY;
            lastIndex = i;
            // Each line spans from p - (x, y) to p + (x, y). The right ends also go into xs and
            // ys, which both mesh loops read.
            leftVertices[i].x = pX - x;
            leftVertices[i].y = pY - y; // -y
            xs[i] = rightVertices[i].x = pX + x; // +x
            ys[i] = rightVertices[i].y = pY + y; // +y

            if (rayHandler.world != null && !paused) {
                // The listener is set before each native cast so that the results reach this
                // shape.
                rayHandler.world.rayCastCallback = listener;
                rayHandler.world.jniRayCast(rayHandler.world.addr, leftVertices[i].x, leftVertices[i].y, rightVertices[i].x, rightVertices[i].y);
            }
        }

        for (int i = 0; i < segments; i++) {
            vertexData[bufferIndex++] = leftVertices[i].x;
            vertexData[bufferIndex++] = leftVertices[i].y;
            vertexData[bufferIndex++] = alpha;
            vertexData[bufferIndex++] = 1.0f;
            vertexData[bufferIndex++] = xs[i];
            vertexData[bufferIndex++] = ys[i];
            vertexData[bufferIndex++] = alpha;
            vertexData[bufferIndex++] = 1.0f;
        }
        fillMesh.vertices.setVertices(vertexData, 0, bufferIndex);

        // The stroke reuses vertexData after fillMesh has taken its copy. Each stroke runs from a
        // line's right end lineWidth further along the direction, fading to the transparent
        // shadowColorPacked.
        if (visible && !paused) {
            int offset = 0;
            for (int i = 0; i < segments; i++) {
                vertexData[offset++] = xs[i];
                vertexData[offset++] = ys[i];
                vertexData[offset++] = alpha;
                vertexData[offset++] = 1.0f;
                vertexData[offset++] = xs[i] + sinAngle * lineWidth;
                vertexData[offset++] = ys[i] + cosAngle * lineWidth;
                vertexData[offset++] = shadowColorPacked;
                vertexData[offset++] = 1.0f;
            }
            strokeMesh.vertices.setVertices(vertexData, 0, offset);
        }
    }
}
