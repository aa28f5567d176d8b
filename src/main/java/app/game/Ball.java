/*
 * Creates the ball as a Box2D circle body and exposes its position plus setters for velocity, spin
 * and transform. The constructor reads the ball and shadow sprites from the loaded atlas, so it
 * must run after MainGame has set atlas. It builds the body and fixture through native calls,
 * registers both in the world's maps, and points the fixture's user data at this Ball so collision
 * code can find it. Positions are in meters at 32 pixels per meter.
 */
package app.game;

import app.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class Ball {
	public String timeOfDay;
	public Body body;
	public TextureRegion sprite;
	public TextureRegion shadowSprite;
	public float speedScale;
	public MainGame game;
	public float screenX;
	public float screenY;
	public float restitution = 1.0f;
	public float density = 5.0f;
	public float friction = 0.2f;
	public float linearDamping = 1.0f;
	public float angularDamping = 1.0f;
	
	public Ball(World world , String spriteName, float startX, float startY){
		game = (MainGame) Gdx.app.getApplicationListener();
		this.sprite = game.atlas.findRegion(spriteName);
		this.shadowSprite = game.atlas.findRegion("shadowPlayer");
		
		// dynamic body at the start position, converted to meters
		BodyDef.BodyType bodyType = BodyDef.BodyType.DynamicBody;
		long bodyHandle = world.jniCreateBody(world.addr, bodyType.value, startX / 32.0f, startY / 32.0f, 0, 0, 0, 0, 0, 0,
				true, true, false, false, true, 1.0f);
		this.body = world.freeBodies.obtain();
		this.body.addr = bodyHandle;
		// release fixtures left over from the pooled body
		for (int i = 0; i < this.body.fixtures.size; i++) {
			this.body.world.freeFixtures.free(this.body.fixtures.get(i));
		}
		this.body.fixtures.clear();
		this.body.joints.clear();
		// The world's map is keyed by the native address; registering the body there lets lookups
		// by that address resolve to this Body object.
		world.bodies.put(this.body.addr, this.body);
		
		CircleShape circleShape = new CircleShape();
		// 0.46875 m times 32 gives a radius of 15 pixels.
		circleShape.jniSetRadius(circleShape.addr, 0.46875f);
		
		// Friction 0.2, restitution 1.0 (bounces lose no speed), density 5, not a sensor. Category
		// 0x4 with mask 0x33 means the ball only collides with fixtures whose category bits
		// overlap 0x33.
		long fixtureHandle = this.body.jniCreateFixture(this.body.addr, circleShape.addr, friction, restitution, density, false,
				(short) 0x4, (short) 0x33, (short) 0);
		Fixture fixture = this.body.world.freeFixtures.obtain();
		fixture.body = this.body;
		fixture.addr = fixtureHandle;
		fixture.userData = null;
		fixture.dirtyFilter = true;
		this.body.world.fixtures.put(fixtureHandle, fixture);
		this.body.fixtures.add(fixture);
		// Set after registration so fixture user data points back at this Ball rather than
		// staying null.
		fixture.userData = this;
		// Bullet mode turns on continuous collision, so a fast ball does not pass through thin
		// bodies between steps.
		this.body.jniSetBullet(this.body.addr, true);
		this.body.jniSetLinearDamping(this.body.addr, linearDamping);
		this.body.jniSetAngularDamping(this.body.addr, angularDamping);
		circleShape.jniDispose(circleShape.addr);
		
		// random(0, 1) is inclusive, so each case has even odds: the ball starts straight down or
		// straight up at 2 m/s (64 px/s).
		if(MathUtils.random(0, 1) == 0){
			this.body.jniSetLinearVelocity(this.body.addr, 0, -2.0f);
		}
		else{
			this.body.jniSetLinearVelocity(this.body.addr, 0, 2.0f);
		}
					
	}
	
	public Vector2 getPosition(){
		return body.getPosition();
	}
	
	 public void setLinearVelocity(float x, float y) {
	        body.jniSetLinearVelocity(body.addr, x, y);
	    }

	 public void setAngularVelocity(float angularVelocity) {
	      body.jniSetAngularVelocity(body.addr, angularVelocity);
	   }
	 public void setTransform(float x, float y, float angle) {
	       body.jniSetTransform(body.addr, x, y, angle);
	    }
}
