/*
 * Builds the static Box2D geometry of a playing field through libGDX's native entry points: open
 * chain walls on the left and right, small corner circles, a centre line, top and bottom borders,
 * and an extra box for the "Dia" background. Every body is taken from the world's body pool,
 * cleared of old fixtures and registered in the world's maps by native address before its fixture
 * is attached. Coordinates are written as values over 32; createCircle takes them multiplied back
 * by 32.
 */
package app.game;

import box2dLight.Light;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Filter;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class FieldBuilder {

   /**
    * Friction 0.3, used by the fixtures of both createChain and createCircle.
    */
   public float friction = 6.0f/20.0f; 
   public float density = 0.0f; 
   
   /**
    * Restitution of the two side chains; the centre line and borders pass 0 instead.
    */
   public float bounce = 0.0f;
   
   /**
    * Centre-line chain, the only body created here with category 0x0008.
    */
   public Body ground;

   public FieldBuilder(World world , Light light, String background) {
	 Vector2[] fieldPoints;
	
	 // Left side
	 fieldPoints   = new Vector2[4];
	 // Left wall: an open chain from (125/32, 684/32) across to x 0, down to y 56/32 and back out
	 // to x 125/32.
	 fieldPoints[0] = new Vector2(125f/32, 684f/32 );
	 fieldPoints[1] = new Vector2  (0, 684f/32);
	 fieldPoints[2] = new Vector2 (0, 56f/32);
	 fieldPoints[3] = new Vector2  (125f/32, 56f/32);
	 // The corner circles below pass fieldPoints[1] and [2] times 32 because createCircle divides
	 // by 32, e.g. (0, 684/32) becomes (0, 684) and ends at (0, 21.375).
	 createChain(world, fieldPoints, (short)1, bounce);
	 // Canto
	 createCircle(world, fieldPoints[1].x *32, fieldPoints[1].y * 32, 15);
	 // Canto
	 createCircle(world, fieldPoints[2].x *32, fieldPoints[2].y * 32, 15);
	 // Right side
	 fieldPoints[0] = new Vector2(305f/32, 56f/32);
	 fieldPoints[1] = new Vector2  (440f/32, 56f/32);
	 fieldPoints[2] = new Vector2 (440f/32, 684f/32);
	 fieldPoints[3] = new Vector2  (305f/32, 684f/32);
	 // fieldPoints keeps these right-wall values, so the corner circles after the background
	 // branch sit at (440/32, 56/32) and (440/32, 684/32).
	 createChain(world, fieldPoints, (short)1, bounce);
	 // Mapa Background
	 if(background.equals("Dia")){
		 BodyDef.BodyType bodyType = BodyDef.BodyType.StaticBody;
		 // Static body at (0, -30/32) with fixed rotation, built the same way as in createChain.
		 long bodyHandle = world.jniCreateBody(world.addr, bodyType.value, 0, -30f/32, 0, 0, 0, 0, 0, 0,
				 true, true, true, false, true, 1.0f);
		 Body groundBody = world.freeBodies.obtain();
		 groundBody.addr = bodyHandle;
		 // release fixtures left over from the pooled body
		 for (int i = 0; i < groundBody.fixtures.size; i++) {
			 groundBody.world.freeFixtures.free(groundBody.fixtures.get(i));
		 }
		 groundBody.fixtures.clear();
		 groundBody.joints.clear();
		 world.bodies.put(groundBody.addr, groundBody);
			
			
		 PolygonShape polygonShape = new PolygonShape();
		 // Half extents 5.7291665 by 2/64, centred on the body.
		 polygonShape.jniSetAsBox(polygonShape.addr, 5.7291665f, 2f/64);

		 // Friction, restitution and density all 1, not a sensor, category 1, mask -1 and group
		 // index 1.
		 long fixtureHandle = groundBody.jniCreateFixture(groundBody.addr, polygonShape.addr, 1.0f, 1.0f, 1.0f, false,
				 (short)1, (short)-1, (short)1);
		 Fixture fixture = groundBody.world.freeFixtures.obtain();
		 fixture.body = groundBody;
		 fixture.addr = fixtureHandle;
		 // A pooled fixture may still hold an old userData, so it is cleared; dirtyFilter makes
		 // the filter be read again from the native fixture.
		 fixture.userData = null;
		 fixture.dirtyFilter = true;
		 groundBody.world.fixtures.put(fixtureHandle, fixture);
		 groundBody.fixtures.add(fixture);
		 
         polygonShape.jniDispose(polygonShape.addr);
		 
	 }
	 else if(background.equals("Tarde")){
		 // Sky & Surf
		 Filter filter = new Filter();
	     // Category 1 with mask 0x0006 is stored as the light's filterA.
	     filter.categoryBits = 0x0001;	
	     filter.maskBits = (short)0x0006;
	  
	     light.filterA = filter;
	 }
	 // Canto
	 createCircle(world, fieldPoints[1].x *32 , fieldPoints[1].y * 32 , 15);
	 // Canto
	 createCircle(world, fieldPoints[2].x *32, fieldPoints[2].y * 32, 15);
	 
	 
	// Linha Central
	 fieldPoints = new Vector2[2];
	 // Centre line across the full width at y 370/32, with restitution 0.
	 fieldPoints[0] = new Vector2 (0, 370f/32);
	 fieldPoints[1] = new Vector2  (440f/32, 370f/32);
	 this.ground = createChain(world, fieldPoints, (short)0x0008, 0);
	 	  	
	 // Borda Central Top
	 fieldPoints = new Vector2[2];
	 // Top border at y 0; the bottom border reuses the same array at y 23 + 4/32.
	 fieldPoints[0] = new Vector2 (0, 0);
	 fieldPoints[1] = new Vector2  (440f/32, 0);
	 createChain(world, fieldPoints, (short)1, 0);		
	 // Borda Central Bottom
	 fieldPoints[0] = new Vector2 (0, 23f + 4f/32);
	 fieldPoints[1] = new Vector2  (440f/32, 23f+ 4f/32);
	 createChain(world, fieldPoints, (short)1, 0);
            
  }
  
  /**
   * Creates one static body at the origin with an open chain (not a loop) through points in world
   * units; the fixture takes the given category, mask -1 and group 0, and the body is returned.
   */
  public final Body createChain(World world, Vector2[] points, short categoryBits, float restitution) {
    BodyDef.BodyType bodyType = BodyDef.BodyType.StaticBody;
    long bodyHandle = world.jniCreateBody(world.addr, bodyType.value, 0, 0, 0, 0, 0, 0, 0, 0,
        true, true, false, false, true, 1.0f);
    Body body = world.freeBodies.obtain();
    body.addr = bodyHandle;
    // release fixtures left over from the pooled body
    for (int i = 0; i < body.fixtures.size; i++) {
      body.world.freeFixtures.free(body.fixtures.get(i));
    }
    body.fixtures.clear();
    body.joints.clear();
    world.bodies.put(body.addr, body);

    ChainShape chainShape = new ChainShape();
    float vertices[] = new float[points.length * 2];
    // i walks the float array in steps of 2 while j walks points, so 4 points give 8 floats with
    // points[3] at indices 6 and 7.
    for (int i = 0, j = 0; i < points.length * 2; i += 2) {
      vertices[i] = points[j].x;
      vertices[i + 1] = points[j].y;
      j += 1;
    }
    chainShape.jniCreateChain(chainShape.addr, vertices, 0, points.length);

    long fixHandle = body.jniCreateFixture(body.addr, chainShape.addr, this.friction, restitution, this.density, false, categoryBits, (short)-1, (short)0);

    Fixture fixture = body.world.freeFixtures.obtain();
    fixture.body = body;
    fixture.addr = fixHandle;
    fixture.userData = null;
    fixture.dirtyFilter = true;
    body.world.fixtures.put(fixture.addr, fixture);
    body.fixtures.add(fixture);
    // Box2D copies the shape into the fixture, so the native shape is freed once the fixture
    // exists.
    chainShape.jniDispose(chainShape.addr);
    return body;
  }


  
	/**
	 * x, y and radius are given 32 times larger and divided by 32 here, so radius 15 becomes
	 * 0.46875.
	 */
	public Body createCircle(World world, float x, float y, float radius){
		BodyDef.BodyType bodyType = BodyDef.BodyType.StaticBody;
		Vector2 position = new Vector2();
		Vector2 velocity = new Vector2();
		position.x = x / 32;
		position.y = y / 32;
		long bodyHandle = world.jniCreateBody(world.addr, bodyType.value, position.x, position.y, 0, velocity.x, velocity.y, 0, 0, 0,
				true, true, true, false, true, 1.0f);
		Body body = world.freeBodies.obtain();
		body.addr = bodyHandle;
		// release fixtures left over from the pooled body
		for (int i = 0; i < body.fixtures.size; i++) {
			body.world.freeFixtures.free(body.fixtures.get(i));
		}
		body.fixtures.clear();
		body.joints.clear();
		world.bodies.put(body.addr, body);
		CircleShape circleShape = new CircleShape();
		circleShape.jniSetRadius(circleShape.addr, radius / 32);
		Filter filter = new Filter();
		// categoria
		filter.categoryBits = 1;
		// Restitution 0 and only category 1 set; mask and group keep the defaults of a new filter.
		long fixHandle = body.jniCreateFixture(body.addr, circleShape.addr, friction, 0, density, false, filter.categoryBits, filter.maskBits, filter.groupIndex);

		Fixture fixture = body.world.freeFixtures.obtain();
		fixture.body = body;
		fixture.addr = fixHandle;
		fixture.userData = null;
		fixture.dirtyFilter = true;
		body.world.fixtures.put(fixture.addr, fixture);
		body.fixtures.add(fixture);
		circleShape.jniDispose(circleShape.addr);
		return body;
	
	}
	
}
