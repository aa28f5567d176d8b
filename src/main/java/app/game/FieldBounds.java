package app.game;

import c.c.a.s.j;

/**
 * Rectangle given by position and size, passed straight through.
 */
public class FieldBounds  extends j{
	public FieldBounds(float rx, float ry, float width, float height) {
			super(rx, ry, width, height);
	}
}
