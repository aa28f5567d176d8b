package app.game;

import com.badlogic.gdx.math.Rectangle;

/**
 * Rectangle given by position and size, passed straight through.
 */
public class FieldBounds  extends Rectangle{
	public FieldBounds(float rx, float ry, float width, float height) {
			super(rx, ry, width, height);
	}
}
