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

    public MouseJointDef mouseJointDef;

    public AltShadowPlayer(World world, float x, float y, FieldBuilder field) {
        super(world, x, y);

        // Retrieve the game
        this.game = ((MainGame) Gdx.app.getApplicationListener());
        loadTeam(this.game.activity);

        shadowSprite = game.atlas.findRegion("shadowPlayer");

        mouseJointDef = new MouseJointDef();
        // The ground body is the first joint body; the second is replaced when a fixture is
        // picked.
        mouseJointDef.bodyA = field.ground;
        mouseJointDef.bodyB = this.body;
        mouseJointDef.collideConnected = true;
        // Force scales with mass and forceScale; frequency 5.0 and damping 0.9 match ShadowPlayer.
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
