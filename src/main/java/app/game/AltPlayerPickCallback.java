/*
 * Box2D query callback that, on the first fixture containing the AltShadowPlayer's target, points
 * that player's joint definition at the fixture's body and stores the created mouse joint on the
 * player.
 */
package app.game;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

public class AltPlayerPickCallback implements QueryCallback {

    public final AltShadowPlayer player;

    public AltPlayerPickCallback(AltShadowPlayer player) {
        this.player = player;
    }

    /**
     * Same picking as the other callback but with AltShadowPlayer's joint definition; false ends
     * the query after the first hit.
     */
    @Override
    public boolean reportFixture(Fixture fixture) {
        // The target is divided by 32 into Box2D units for both the hit test and the joint target,
        // and the player's shared definition is overwritten on each hit.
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
