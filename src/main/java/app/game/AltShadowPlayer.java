package app.game;

import com.badlogic.gdx.physics.box2d.World;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Same as ShadowPlayer but with its own joint definition, mouseJoint3, used by
 * AltPlayerPickCallback.
 */
public class AltShadowPlayer extends Puck {

    public c.c.a.u.a.h.e mouseJoint3;

    public AltShadowPlayer(World w, float x, float y, FieldBuilder config) {
        super(w, x, y);

        // Retrieve the game
        this.game = ((MainGame) Gdx.app.getApplicationListener());
        loadTeam(this.game.activity);

        diaSprite = game.atlas.findRegion("shadowPlayer");

        mouseJoint3 = new c.c.a.u.a.h.e();
        // The config body is the first joint body; the second is replaced when a fixture is
        // picked.
        mouseJoint3.b = config.ground;
        mouseJoint3.c_4 = this.body;
        mouseJoint3.d = true;
        // Force scales with mass and forceScale; frequency 5.0 and damping 0.9 match ShadowPlayer.
        mouseJoint3.f = body.b() * 5000.0f * forceScale;
        mouseJoint3.g = 5.0f;
        mouseJoint3.h = 0.9f;
    }

    /*****************************************************
     Variables
     *****************************************************/
    // Target and velocity vectors
    public Vector3 target = new Vector3();
    public Vector2 velocity = new Vector2();

    public int score;
}
