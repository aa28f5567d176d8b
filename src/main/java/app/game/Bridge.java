/*
 * Builds a soft sheet from a 7 by 25 grid of small circular Box2D bodies linked by distance
 * joints, ties it to two static anchor bodies with four joints, and draws it as a textured
 * triangle-strip mesh whose vertices follow the bodies. The constructor creates the grid, fills
 * the four empty corner slots with neighbouring bodies, optionally flips the grid vertically, and
 * then adds the anchors. render reads every slot on each call, so all slots must be non-null
 * before it runs. Coordinates given to the class are divided by 32 to get Box2D units.
 */
package app.game;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;

import app.MainGame;

import java.util.ArrayList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

public class Bridge {
    /**
     * Column count. Together with h it sizes bodies, vertices (four floats per node: x, y, u, v)
     * and the mesh indices.
     */
    private final int w = 25;
    private final int h = 7;
    public final Texture texture;
    public Sprite sprite;
    public float spacing = 8f;
    public float friction = 0f;
    public float density = 0f;
    public float restitution = 0f;
    public float originX;
    public float originY;
    public boolean isFirstRow;
    public float jointScale = 1f;
    /**
     * Indexed [row][column]. The four corner slots get no body of their own and end up sharing a
     * neighbour's body.
     */
    public Body[][] bodies = new Body[h][w];
    public final Vector2 center = new Vector2();
    public Array<Joint> jointArray = new Array<Joint>();
    /**
     * Holds only the four anchor joints; the grid joints go in jointArray.
     */
    public ArrayList<Joint> joints = new ArrayList<Joint>();
    public Mesh mesh;
    public float vertices[] = new float[4 * w * h];;
    /**
     * Scratch value set per node in the constructor. Its last value, 32 from the bottom-right
     * node, is also what both anchor bodies receive.
     */
    public short categoryBits;
    public boolean tall;

    public Bridge(World world, float x, float y, boolean tall, String texName) {
        this.originX = x;
        this.originY = y;
        this.tall = tall;
        MainGame game = ((MainGame) Gdx.app.getApplicationListener());
        texture = game.assets.get("images/" + texName + ".png", Texture.class);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite = new Sprite(game.atlas.findRegion("barre"));
        // Flipped vertically only for tall bridges, matching the flipped grid.
        sprite.flip(false, tall);
        for(int r = 0; r < h; r++) {
            for(int c = 0; c < bodies[r].length; c++) {
                boolean isCorner00 = r == 0 && c == 0;
                boolean isCorner0x = r == 0 && c == bodies[r].length - 1;
                boolean isCornerx0 = r == bodies.length - 1 && c == 0;
                boolean isCornerxx = r == bodies.length - 1 && c == bodies[r].length - 1;
                isFirstRow = r == 0;
                if(r == bodies.length - 1 ||
                        c == 0 ||
                        c == bodies[r].length - 1) {
                    categoryBits = 32;
                } else if( (r == 0 && c == 1) ||
                        (r == 0 && c == bodies[r].length - 2)) {
                    categoryBits = 16;
                } else {
                    categoryBits = 0;
                }
                if(!(isCorner00 || isCornerx0 || isCorner0x || isCornerxx)) {
                    // Row 0 bodies are static because isFirstRow is passed as isStatic, which
                    // fixes the top edge. Nodes sit one spacing (8) apart, with radius 0.5 and
                    // rotation locked.
                    bodies[r][c] = createBody(world, originX + c * spacing, originY + r * spacing, 0.5f, isFirstRow, true, categoryBits, restitution, density, friction);
                }
                // Links touching the last row or the two outer columns on each side are shortened
                // to 8 × 0.4 = 3.2 units, which pulls those edges tighter than the inner 8-unit
                // links.
                if(r == bodies.length - 1 ||
                        c == bodies[r].length - 2 ||
                        c == bodies[r].length - 1 ||
                        c == 1 || c == 0) {
                    jointScale = 0.4f;
                } else {
                    jointScale = 1f;
                }
                // Each node links only to its upper and left neighbours, so every adjacent pair
                // gets exactly one joint; the null checks skip the absent corners.
                if(bodies[r][c] != null) {
                    if(r > 0 && bodies[r - 1][c] != null) {
                        jointArray.add(createDistanceJoint(world, bodies[r][c], bodies[r - 1][c], spacing * jointScale));
                    }
                    if(c > 0 && bodies[r][c - 1] != null) {
                        jointArray.add(createDistanceJoint(world, bodies[r][c], bodies[r][c - 1], spacing * jointScale));
                    }
                }
            }
        }
        // Corners are filled after jointing so that the flip and render, which read every slot,
        // never meet null. As a result those four neighbour bodies appear twice in the grid.
        bodies[0][0] = bodies[0][1];
        bodies[0][bodies[0].length - 1] = bodies[1][bodies[0].length - 1];
        bodies[bodies.length - 1][0] = bodies[bodies.length - 1][1];
        bodies[bodies.length - 1][bodies[0].length - 1] = bodies[bodies.length - 1][bodies[0].length - 2];
        // Tall bridges move each body onto the position its row mirror had before the flip,
        // flipping the grid vertically; corner slots share bodies, so some bodies are moved twice.
        if(tall) {
            // Positions are copied before any body moves, since moving in place would let later
            // rows read already-flipped positions.
            Vector2[][] mirrors = new Vector2[h][w];
            for (int row = 0; row < bodies.length; row++) {
                for (int col = 0; col < bodies[row].length; col++) {
                    Vector2 mirror = bodies[bodies.length - 1 - row][col].getPosition();
                    mirrors[row][col] = new Vector2(mirror.x, mirror.y);
                }
            }
            for (int row = 0; row < bodies.length; row++) {
                for (int col = 0; col < bodies[row].length; col++) {
                    Body body = bodies[row][col];
                    Vector2 position = mirrors[row][col];
                    body.jniSetTransform(body.addr, position.x, position.y, 0f);
                }
            }
            // Anchors are static circles of radius 5, placed two spacings outside each end and
            // below the origin: the left at originX - 16, the right at originX + (25 + 2) × 8 =
            // originX + 216.
            Body leftAnchor = createBody(world, originX + (-spacing * 2f), originY + (-spacing * 2f), 5f, true, true, categoryBits, restitution, density, friction);
            // Each anchor holds two bodies of the second-to-last row with joints one spacing long.
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][1], leftAnchor, spacing * 1));
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][2], leftAnchor, spacing * 1));
            Body rightAnchor = createBody(world, originX + (bodies[0].length + 2) * spacing, originY + (-spacing * 2f), 5f, true, true, categoryBits, restitution, density, friction);
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 2], rightAnchor, spacing * 1));
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 3], rightAnchor, spacing * 1));
        } else {
            // Non-tall anchors sit above the grid instead, at originY + (7 + 2) × 8 = originY +
            // 72. The left one ties to columns 2 and 3 rather than 1 and 2.
            Body leftAnchor = createBody(world, originX + (-spacing * 2f), originY + ((bodies.length + 2) * spacing), 5f, true, true, categoryBits, restitution, density, friction);
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][2], leftAnchor, spacing * 1));
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][3], leftAnchor, spacing * 1));
            Body rightAnchor = createBody(world, originX + (bodies[0].length + 2) * spacing, originY + ((bodies.length + 2) * spacing), 5f, true, true, categoryBits, restitution, density, friction);
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 2], rightAnchor, spacing * 1));
            joints.add(createDistanceJoint(world, bodies[bodies.length - 2][bodies[0].length - 3], rightAnchor, spacing * 1));
        }
    }

    /**
     * Refreshes vertex positions from the bodies on every call and draws the texture over them;
     * the index buffer is built only on the first call.
     */
    public void render(ShaderProgram shader) {
        center.x = 0f;
        center.y = 0f;
        Vector2 position;
        // Averages all 175 slots, so the shared corner bodies count twice.
        for(int r = 0; r < h; r++) {
            for(int c = 0; c < w; c++) {
                position = bodies[r][c].getPosition();
                center.x += position.x;
                center.y += position.y;
            }
        }
        float cx = center.x / ((float)w * h);
        float cy = center.y / ((float)w * h);
        center.x = cx;
        center.y = cy;
        int vertex = 0;
        for(int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                // u runs 0 to 1 across the columns and v runs 0 to 1 down the rows; for example,
                // column 12 gives u = 12/24 = 0.5.
                float u = (float) c / (float) (w - 1);
                float v = (float) r / (float) (h - 1);
                Body b = bodies[r][c];
                // Express the mesh center in the body's local frame
                b.jniGetLocalPoint(b.addr, center.x, center.y, b.tmp);
                b.localPoint2.x = b.tmp[0];
                b.localPoint2.y = b.tmp[1];
                // Center minus the center's local coordinates equals the body's world position,
                // because bodies are created at angle 0 with fixed rotation and the tall flip also
                // sets angle 0.
                vertices[vertex] = center.x - b.localPoint2.x;
                vertices[vertex + 1] = center.y - b.localPoint2.y;
                vertices[vertex + 2] = u;
                // Flipped so that row 0 gets t = 1 and the last row gets t = 0.
                vertices[vertex + 3] = 1 - v;
                vertex += 4;
            }
        }
        // Each row pair alternates top and bottom nodes, and pairs are joined by repeating one
        // index at each end to form degenerate triangles. That gives 6 × 50 + 10 = 310 indices,
        // all below 175, so they fit in short.
        if(mesh == null) {
            ArrayList<Integer> indices = new ArrayList<Integer>();
            for (int row = 0; row < h - 1; row++) {
                if (row > 0) {
                    indices.add(row * w);
                }
                for (int col = 0; col < w; col++) {
                    indices.add(row * w + col);
                    indices.add((row + 1) * w + col);
                }
                if (row < h - 2) {
                    indices.add((row + 1) * w + (w - 1));
                }
            }
            short[] arrIndices = new short[indices.size()];
            for (int i = 0; i < indices.size(); i++) {
                arrIndices[i] = (short) (indices.get(i).intValue());
            }
            // Usage 1 is position and 16 is texture coordinates, matching the x, y, u, v layout
            // written above.
            mesh = new Mesh(false, vertices.length, arrIndices.length, new VertexAttribute(1, 2, "a_position", 0), new VertexAttribute(16, 2, "a_texCoord", 0));
            mesh.indices.setIndices(arrIndices, 0, arrIndices.length);
        }
        mesh.vertices.setVertices(vertices, 0, vertices.length);
        texture.bind();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        mesh.render(shader, GLES20.GL_TRIANGLE_STRIP);
        GLES20.glDisable(GLES20.GL_TEXTURE_2D);
    }

    /**
     * Creates the native body directly, takes a pooled Body wrapper and registers it under its
     * address so world lookups find it, then adds one circular fixture.
     */
    public Body createBody(World world, float x, float y, float radius, boolean isStatic, boolean preventRotate, short categoryBits, float restitution, float density, float friction) {
        Body pBody;
        BodyDef.BodyType bodyType = isStatic ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
        Vector2 position = new Vector2();
        Vector2 linearVelocity = new Vector2();
        // Inputs are divided by 32 for Box2D; for example, x = 100 becomes 3.125 and radius 0.5
        // becomes 0.015625.
        float radiusMeters = radius / 32f;
        position.x = x / 32f;
        position.y = y / 32f;
        // preventRotate is passed as fixed rotation. Angle, velocities and damping start at zero,
        // and gravity scale at 1.
        long bodyAddress = world.jniCreateBody(world.addr, bodyType.value, position.x, position.y, 0f, linearVelocity.x, linearVelocity.y, 0f, 0f, 0f, true,
                true, preventRotate, false, true, 1f);
        pBody = world.freeBodies.obtain();
        pBody.addr = bodyAddress;
        // Return leftover fixtures of the pooled body before reuse
        for (int i = 0; i < pBody.fixtures.size; i++) {
            pBody.world.freeFixtures.free(pBody.fixtures.get(i));
        }
        pBody.fixtures.clear();
        pBody.joints.clear();
        world.bodies.put(pBody.addr, pBody);
        CircleShape shape = new CircleShape();
        shape.jniSetRadius(shape.addr, radiusMeters);
        Filter filter = new Filter();
        filter.categoryBits = categoryBits;
        // Mask and group come from a new Filter, so only the category differs between bodies; the
        // fixture is not a sensor.
        long fixtureAddress = pBody.jniCreateFixture(pBody.addr, shape.addr, friction, restitution, density, false, filter.categoryBits, filter.maskBits, filter.groupIndex);
        // Register the new fixture with the body and the world
        Fixture fixture = pBody.world.freeFixtures.obtain();
        fixture.body = pBody;
        fixture.addr = fixtureAddress;
        fixture.userData = null;
        fixture.dirtyFilter = true;
        pBody.world.fixtures.put(fixtureAddress, fixture);
        pBody.fixtures.add(fixture);
        // Box2D copies the shape into the fixture, so the shape can be disposed once the fixture
        // exists.
        shape.jniDispose(shape.addr);
        return pBody;
    }

    /**
     * Joins the two body centres (both local anchors are zero) at length / 32; for example, 8
     * becomes 0.25. collideConnected lets jointed neighbours still collide with each other.
     */
    private Joint createDistanceJoint(World world, Body bodyA, Body bodyB, float length) {
        DistanceJointDef jointDef = new DistanceJointDef();
        jointDef.bodyA = bodyA;
        jointDef.bodyB = bodyB;
        jointDef.collideConnected = true;
        jointDef.length = length / 32f;
        jointDef.localAnchorA.x = 0f;
        jointDef.localAnchorA.y = 0f;
        jointDef.localAnchorB.x = 0f;
        jointDef.localAnchorB.y = 0f;
        return world.createJoint(jointDef);
    }

    /**
     * Origin y in Box2D units, on the same divide-by-32 scale that createBody uses.
     */
    public float getY() {
        return originY/32f;
    }

    /**
     * Drawn 180 units wide and 5 right of the origin. Non-tall bridges place it 5 below the
     * origin, tall ones at originY + 7 × 8 - 16 = originY + 40.
     */
    public void renderSprite(Batch spriteBatch) {
        if(!tall) {
            spriteBatch.draw(sprite, originX + 5f, originY - 5f, 180f, sprite.getHeight());
        } else {
            spriteBatch.draw(sprite, originX + 5f, originY + (h * 8) - 16f, 180f, sprite.getHeight());
        }
    }
}
