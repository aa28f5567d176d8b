package app.game;

import com.badlogic.gdx.physics.box2d.World;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

/**
 * Same as ShadowPlayer but with its own joint definition, used by AltPlayerPickCallback.
 */
public class AltShadowPlayer extends Puck {

    public MouseJointDef mouseJoint3;

    public AltShadowPlayer(World world, float x, float y, FieldBuilder field) {
        super(world, x, y);

        // Retrieve the game
        this.game = ((MainGame) Gdx.app.getApplicationListener());
        loadTeam(this.game.activity);

        diaSprite = game.atlas.findRegion("shadowPlayer");

        mouseJoint3 = new MouseJointDef();
        // The ground body is the first joint body; the second is replaced when a fixture is
        // picked.
        mouseJoint3.bodyA = field.ground;
        mouseJoint3.bodyB = this.body;
        mouseJoint3.collideConnected = true;
        // Force scales with mass and forceScale; frequency 5.0 and damping 0.9 match ShadowPlayer.
        mouseJoint3.maxForce = body.getMass() * 5000.0f * forceScale;
        mouseJoint3.frequencyHz = 5.0f;
        mouseJoint3.dampingRatio = 0.9f;
    }

    /*****************************************************
     Variables
     *****************************************************/
    // Target and velocity vectors
    public Vector3 target = new Vector3();
    public Vector2 velocity = new Vector2();

    public int score;
}
