package app.game;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

public class AltPlayerPickCallback implements c.c.a.u.a.f {

    public final AltShadowPlayer player;

    public AltPlayerPickCallback(AltShadowPlayer player) {
        this.player = player;
    }

    /**
     * Same picking as the other callback but with mouseJoint3; false ends the query after the
     * first hit.
     */
    @Override
    public boolean a(Fixture fixture) {
        // Target is in pixels and is divided by 32 for the physics test.
        if (fixture.jniTestPoint(fixture.b, player.target.x/32f, player.target.y/32f)) {
            c.c.a.u.a.h.e mjd = player.mouseJoint3;
            mjd.c_4 = fixture.a;
            mjd.e.x = player.target.x/32f;
            mjd.e.y = player.target.y/32f;
            player.mouseJoint = (MouseJoint) player.world.d(mjd);
            return false;
        } else {
            return true;
        }
    }

}
