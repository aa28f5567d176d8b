package app.game;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.physics.box2d.World;

/**
 * Computer opponent that steers its mouse joint toward the ball or random aim points depending on
 * field zone.
 */
public class OpponentAi  extends Puck{
		
	public float dx, dy;
	public float distance;
	public float targetX, targetY;
	public boolean outsideSide;
	public float slowSpeed = 10.0f;
	public float fastSpeed = 20.0f;
	
	public int aimX, aimY;
	public float aimIntervalMs = 500f; // intervalo para sortear um novo ponto de mira
	public double lastAimTime;
	
	public long lastKickTime;
	
	public float frameScale;
	public String label;
	public float jointForce, jointFrequency;
	
	public OpponentAi(World world , float startX, float startY){
		super(world, startX, startY);
		
		game = (MainGame) Gdx.app.getApplicationListener();
		loadTeam(game.activity);
		this.shadowSprite = game.atlas.findRegion("shadowPlayer");
	}
	
	public final boolean moveTowards(float startX, float startY, float endX, float endY, float maxSpeed){

		float desiredSpeed;
		// Frame scale is 60 times the frame time, or 1 above 60 frames per second, used to scale
		// speed by frame timing.
		float frameRate = 1.0f / ((AndroidGraphics) Gdx.graphics).deltaTime;
		if(frameRate > 60f)
			frameScale = 1.0f;
		else
			frameScale = 60.0f * ((AndroidGraphics) Gdx.graphics).deltaTime;
		
		// Speed caps at 1000/32 m; with frameScale 1 it is 440/32 = 13.75.
		desiredSpeed = Math.min(1000f / 32, (frameScale * 440f) / 32);		
		// Dividing by 100/maxSpeed plus a random 0..10 adds jitter; slowSpeed 10 gives a divisor
		// between 10 and 20.
		desiredSpeed = desiredSpeed / ((100/maxSpeed) + MathUtils.random.nextInt(11));
		
	    this.dx = endX - startX;
	    this.dy = endY - startY;
	    this.distance = (float) Math.sqrt((this.dx * this.dx) + (this.dy * this.dy));
	    // limit the step to the allowed speed
	    if(this.distance > desiredSpeed){
	      	endX = ((desiredSpeed / this.distance) * this.dx) + startX;
	      	endY = ((desiredSpeed / this.distance) * this.dy) + startY;
	    }
	    mouseJoint.jniSetTarget(mouseJoint.addr, endX, endY);
		return true;
	}

	public final boolean chaseBall(float startX, float startY, float endX, float endY, Ball ball){
		long currentTime = System.currentTimeMillis();
		// A new aim point is drawn at most once per aimIntervalMs.
		if (currentTime - lastAimTime > aimIntervalMs) {
		    lastAimTime = System.currentTimeMillis();
		    // Aim points are pixel values, divided by 32 when used.
		    aimX = MathUtils.random(146, 275);
		   	aimY = MathUtils.random(643, 672);
		}
		
		// Follows the ball only when it is level with this piece, within half of 53 px scaled, and
		// below y 11.5625; otherwise heads to the aim point.
		if(Math.abs(ball.getPosition().y - startY) < ((Puck.scale * 53.0f) / 2)/32   &&  endY > 11.5625f){
			moveTowards(startX, startY, endX, endY, this.slowSpeed);	
		}
		else{
			moveTowards(startX, startY, aimX/32f, aimY/32f, this.slowSpeed);		
		}
		return true;
	}
	
	public void updateTarget(Ball ball){
		
		float centerX;
		float centerY;
		float ballX;
		float ballY;
		float centerOffsetX;
		
			
		ballX = ball.getPosition().x;
		ballY = ball.getPosition().y;
		
		outsideSide = false;
		// Edge test in meters: 88/32 = 2.75 on the left, 11.0 on the right.
		if((ballX < 88f/32) || ball.getPosition().x > 11.0f)
			outsideSide = true;

		// Tempo depois do Goal (kickoff position)
		long currentTime = System.currentTimeMillis();
		// For 700 ms after lastKickTime, with the ball near an edge, line up at height 19.27
		// mapped across the field width.
		if(currentTime - lastKickTime < 700 && outsideSide){
			moveTowards(this.body.getPosition().x, this.body.getPosition().y, (float) ((ball.getPosition().x / 13.75) * 6.875 + (110.0/32)), 19.270832f, this.slowSpeed);
			return;
		}
		
		centerX = (this.screenX / 32.0f);
		centerY = (this.screenY / 32.0f);
		
		// 6.875 m is the field center line across x (220 px / 32).
		centerOffsetX = 6.875f - ballX;
		// Torcidas & Cruzamento
		if(Math.abs(centerOffsetX) > (275f/46f) && Math.abs(ballX - centerX) <= (53.0f / 32.0f) && ballY >= centerY - (38f/32) &&  ballY <= centerY + (38f/32)   ){
			moveTowards(centerX, centerY, 6.875f, centerY, this.slowSpeed);		
		}
		else if(Math.abs(centerOffsetX) > (275f/46f) &&  ballY > 19.270832f && Math.abs(ballX - centerX) <= (53.0f / 32.0f)){
			moveTowards(centerX, centerY, 6.875f, centerY, this.slowSpeed);	
		}
		// Demais posições do puck
		else{
			if(ballX < (88f/32) || ballX > (352f/32))
				outsideSide = true;
			else
				outsideSide = false;
				
			// Ball near an edge and close to y 0 leaves the opponent standing still.
			if(outsideSide  && ballY < 30f/32){
				// fica parado
			}
			else{
	            if (ballY > 370f/32)  {
	            	// Rival ZOne
	                if(ballY < centerY){
	                    // Speed checked against 25 before choosing a direct fast chase or the
	                    // aim-based approach.
	                    if(ball.body.getLinearVelocity().y < 25.0f){
	                    	moveTowards(centerX, centerY, ballX, ballY, this.fastSpeed);
	                    }
	                    else{
	                    	chaseBall(centerX, centerY, ballX, ballY, ball);
	                    }
	                }
	                else{
	                    // PATHfind to the ball
	                    moveTowards(centerX, centerY, ballX, ballY, this.slowSpeed);
	                }
	            }
	            else{ 
	            	// My ZONE
	                chaseBall(centerX, centerY, ballX, ballY, ball);

	            }
			}
			
		}
	}
}
