package app.game;

import app.MainGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import c.c.a.u.a.a_2;
import com.badlogic.gdx.utils.Pool;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.Gdx;

/**
 * Physics body for a round piece: a dynamic circle created directly through native calls, with its
 * sprite and shared shadow sprite loaded from the asset store.
 */
public class PlayerBody {
	public String name;
	public Body body;
	public TextureRegion sprite;
	public TextureRegion shadowSprite;
	public float angle;
	public MainGame game;
	public float startX;
	public float startY;
	public float density = 1.0f;
	public float restitution = 5.0f;
	public float friction = 0.2f;
	public float linearDamping = 1.0f;
	public float angularDamping = 1.0f;
	
	public PlayerBody(World world , String spriteName, float startX, float startY){
		game = (MainGame) Gdx.app.getApplicationListener();
		this.sprite = game.atlas.findRegion(spriteName);
		this.shadowSprite = game.atlas.findRegion("shadowPlayer");
		
		// dynamic body at the start position, converted to meters
		a_2 bodyType = a_2.DynamicBody;
		// Pixel coordinates divide by 32 to give world meters, so a start of 320 px lands at 10.
		long bodyHandle = world.jniCreateBody(world.c_4, bodyType.a, startX / 32.0f, startY / 32.0f, 0, 0, 0, 0, 0, 0,
				true, true, false, false, true, 1.0f);
		this.body = world.a.obtain();
		this.body.a = bodyHandle;
		// release fixtures left over from the pooled body
		for (int i = 0; i < this.body.d.size; i++) {
			((Pool) this.body.c.b).free(this.body.d.get(i));
		}
		this.body.d.clear();
		this.body.e.clear();
		world.d.d(this.body.a, this.body);
		
		CircleShape circleShape = new CircleShape();
		// Radius 0.46875 m is 15 px at the 32 px per meter scale.
		circleShape.jniSetRadius(circleShape.a, 0.46875f);
		
		// Fixture uses category 0x4 and collides with mask 0x33; editing either changes what this
		// piece touches.
		long fixtureHandle = this.body.jniCreateFixture(this.body.a, circleShape.a, friction, density, restitution, false,
				(short) 0x4, (short) 0x33, (short) 0);
		Fixture fixture = this.body.c.b.obtain();
		fixture.a = this.body;
		fixture.b = fixtureHandle;
		fixture.c = null;
		fixture.e = true;
		this.body.c.e.d(fixtureHandle, fixture);
		this.body.d.add(fixture);
		// Set after registration so fixture user data points back at this PlayerBody rather than
		// staying null.
		fixture.c = this;
		this.body.jniSetBullet(this.body.a, true);
		this.body.jniSetLinearDamping(this.body.a, linearDamping);
		this.body.jniSetAngularDamping(this.body.a, angularDamping);
		// Disposed only after the fixture exists, because creation reads the shape's native
		// handle.
		circleShape.jniDispose(circleShape.a);
		
		// Random pick of 0 or 1 starts the piece moving down or up at 2 m/s.
		if((int)MathUtils.random(0, 1) == 0){
			this.body.jniSetLinearVelocity(this.body.a, 0, -2.0f);
		}
		else{
			this.body.jniSetLinearVelocity(this.body.a, 0, 2.0f);
		}
					
	}
	
	public Vector2 getPosition(){
		return body.c();
	}
	
	 public void setLinearVelocity(float x, float y) {
	        body.jniSetLinearVelocity(body.a, x, y);
	    }

	 public void setAngularVelocity(float angularVelocity) {
	      body.jniSetAngularVelocity(body.a, angularVelocity);
	   }
	 public void setTransform(float x, float y, float angle) {
	       body.jniSetTransform(body.a, x, y, angle);
	    }
}
