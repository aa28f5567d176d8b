package app.game;

import com.badlogic.gdx.physics.box2d.World;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

/**
 * A puck with the shadow sprite and a ready-made mouse joint definition that the pick callback
 * completes.
 */
public class ShadowPlayer extends Puck {
    public MouseJointDef mouseJointDef;

    public ShadowPlayer(World world, float x, float y, FieldBuilder field) {
        super(world, x, y);

        // Retrieve the game
        this.game = ((MainGame) Gdx.app.getApplicationListener());
        loadTeam(this.game.activity);

        shadowSprite = game.atlas.findRegion("shadowPlayer");

        mouseJointDef = new MouseJointDef();
        // The ground body is the first joint body; the pick callback replaces the second with the
        // picked fixture's body.
        mouseJointDef.bodyA = field.ground;
        mouseJointDef.bodyB = this.body;
        mouseJointDef.collideConnected = true;
        // Maximum force grows with the body's mass so heavier pucks are dragged just as readily;
        // 5.0 and 0.9 are frequency and damping ratio.
        mouseJointDef.maxForce = body.getMass() * 5000.0f * forceScale;
        mouseJointDef.frequencyHz = 5.0f;
        mouseJointDef.dampingRatio = 0.9f;
    }

    /*****************************************************
                        Variables
    *****************************************************/
    // Target and velocity vectors
    public Vector3 target = new Vector3();
    public Vector2 jointTarget = new Vector2();

    public int pointer;
}
