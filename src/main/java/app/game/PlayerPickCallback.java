/*
 * Query callback that creates a mouse joint from the ShadowPlayer's shared definition on the first
 * fixture containing the player's touch target, and stores the joint on the player.
 */
package app.game;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

public class PlayerPickCallback implements QueryCallback {

    public final ShadowPlayer player;

    public PlayerPickCallback(ShadowPlayer player) {
        this.player = player;
    }

    @Override
    public boolean reportFixture(Fixture fixture) {
        // The target is divided by 32 into Box2D units. Returning false on a hit stops the query,
        // so at most one joint is created; true keeps searching.
        if (fixture.jniTestPoint(fixture.addr, player.target.x/32f, player.target.y/32f)) {
            MouseJointDef mjd = player.mouseJointDef;
            mjd.bodyB = fixture.body;
            mjd.target.x = player.target.x/32f;
            mjd.target.y = player.target.y/32f;
            player.mouseJoint = (MouseJoint) player.world.createJoint(mjd);
            return false;
        } else {
            return true;
        }
    }
}
