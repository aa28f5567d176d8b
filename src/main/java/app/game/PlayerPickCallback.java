package app.game;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

public class PlayerPickCallback implements c.c.a.u.a.f {

    public final ShadowPlayer player;

    public PlayerPickCallback(ShadowPlayer player) {
        this.player = player;
    }

    /**
     * Creates the mouse joint on the first fixture under the target and returns false to stop the
     * query; true keeps searching.
     */
    @Override
    public boolean a(Fixture fixture) {
        // Target is in pixels, so it is divided by 32 to test in physics units.
        if (fixture.jniTestPoint(fixture.b, player.target.x/32f, player.target.y/32f)) {
            c.c.a.u.a.h.e mjd = player.mouseJoint2;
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
