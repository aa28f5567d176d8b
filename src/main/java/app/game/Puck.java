/*
 * Represents a round playing piece in the Box2D world. The constructor builds a dynamic circle
 * body directly through the native calls. loadTeam picks the team whose sprite it shows, and draw
 * turns the body's meter position into pixels each frame. setLinearVelocity takes pixel units and
 * divides them by 32, while setTransform passes its values to the body unchanged.
 */
package app.game;

import app.game.core.GameActivity;
import app.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public abstract class Puck{

    public String timeOfDay = "";

    public static float scale = 1f;
    public float forceScale = 1f;

    public MouseJoint mouseJoint;
    
    public TextureRegion sprite,shadowSprite;
    
    public MainGame game;
    
    public World world;
    
    public Body body;
    
    /**
     * The constructor reads these defaults. A subclass field initializer runs only after this
     * constructor returns, so assigning them there does not change the fixture or the damping.
     */
    public float restitution = 0f;
    public float density = 5f;
    public float friction = 0.2f;
    public float linearDamping = 5f;

    /**
     * The position is in meters, not pixels; draw multiplies it by 32 to get screen coordinates.
     */
    public Vector2 getPosition(){
        return body.getPosition();
    }

    public Vector2 getVelocity(){
        return body.getLinearVelocity();
    }

    public Puck(World world, float x, float y) {
        this.world = world;

        // dynamic body at (x, y) converted to meters, created through the native calls
        BodyDef.BodyType bodyType = BodyDef.BodyType.DynamicBody;
        // Angle, velocities and dampings start at zero and gravity scale at 1. Damping is set
        // afterwards from linearDamping.
        long bodyAddr = world.jniCreateBody(world.addr, bodyType.value, x / 32f, y / 32f, 0f, 0f, 0f, 0f, 0f, 0f,
                true, true, false, false, true, 1f);
        // The Body wrapper comes from the world's pool and is registered in world.bodies under its
        // native address, so lookups by address find it.
        Body newBody = world.freeBodies.obtain();
        newBody.addr = bodyAddr;
        // return any fixtures left on the pooled body
        // Fixtures still on a reused body are handed back to the pool before the list is cleared,
        // so none carry over.
        for (int index = 0; index < newBody.fixtures.size; index++) {
            newBody.world.freeFixtures.free(newBody.fixtures.get(index));
        }
        newBody.fixtures.clear();
        newBody.joints.clear();
        world.bodies.put(newBody.addr, newBody);

        Shape shape = new CircleShape();
        // A radius of 1.1875 meters is 38 pixels at 32 pixels per meter, which matches the
        // 76-pixel sprite drawn in draw.
        shape.jniSetRadius(shape.addr, 1.1875f);
        long fixtureAddr = newBody.jniCreateFixture(newBody.addr, shape.addr, friction, restitution, density, false,
                (short) 2, (short) 61, (short) 0);
        // The Fixture wrapper is filled in and registered by hand to mirror the native fixture,
        // and its userData ends up pointing back to this puck.
        Fixture fixture = newBody.world.freeFixtures.obtain();
        fixture.body = newBody;
        fixture.addr = fixtureAddr;
        fixture.userData = null;
        fixture.dirtyFilter = true;
        newBody.world.fixtures.put(fixtureAddr, fixture);
        newBody.fixtures.add(fixture);
        fixture.userData = this;
        newBody.jniSetFixedRotation(newBody.addr, true);
        newBody.jniSetLinearDamping(newBody.addr, linearDamping);
        // The native fixture holds its own copy of the circle, so the temporary shape can be freed
        // here.
        shape.jniDispose(shape.addr);
        body = newBody;
    }
    
    public TeamData team;
    public String playMode;
    
    /**
     * game must be set before this call, because the sprite lookup dereferences it. In Tour mode
     * the liga number is appended to the key: with liga 2, a ShadowPlayer loads teamSelected2 and
     * any other puck loads team_22.
     */
    public void loadTeam(GameActivity activity){
    	playMode = ((AndroidLauncher)activity).prefs.getString("playMode","");
		if(playMode.equals("Tour"))
		{
			int liga = ((AndroidLauncher)activity).prefs.getInt("liga", 0);
			if (this instanceof ShadowPlayer)
				team = ((AndroidLauncher)activity).loadObject("teamSelected"+liga);
			else
				team = ((AndroidLauncher)activity).loadObject("team_2"+liga);
		}
		else
		{
			if (this instanceof ShadowPlayer)
				team = ((AndroidLauncher)activity).loadObject("teamSelected");
			else
				team = ((AndroidLauncher)activity).loadObject("team_2");
		}
		// Goals are reset so the loaded team starts the match at zero.
		team.goals = 0;
		sprite = game.atlas.findRegion(team.name);
    }
    
    public float screenX;
    public float screenY;
    
    public void draw(Batch batch){
    	
        screenX = (body.getPosition().x * 32f);
        screenY = (body.getPosition().y * 32f);
        
        // The shadow is drawn before the sprite so the sprite covers it. It is drawn only in Dia
        // mode when the sprite's right edge (screenX + 38) passes 169.23077 pixels, and it is 84
        // pixels wide and shifted 4 pixels down.
        if(timeOfDay.equals("Dia")&&screenX+38>169.23077f)
        	batch.draw(shadowSprite, screenX - 38, screenY - 38 - 4, 84, 84);
        
        batch.draw(sprite, screenX - 38, screenY - 38, 38*2, 38*2);
    }

    public void setLinearVelocity(float x, float y) {
        body.jniSetLinearVelocity(body.addr, x / 32f, y / 32f);
    }

    public void setTransform(float x, float y, float rotation) {
        // Unlike setLinearVelocity, x and y are not divided by 32, so callers must pass meters.
        body.jniSetTransform(body.addr, x, y, rotation);
    }
}
