/*
 * Rectangle subclass whose constructor only passes position and size to Rectangle.
 */
package app.game;

import com.badlogic.gdx.math.Rectangle;

public class FieldBounds  extends Rectangle{
	public FieldBounds(float x, float y, float width, float height) {
			super(x, y, width, height);
	}
}
