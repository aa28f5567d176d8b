// Stand-in for the libGDX engine (Rectangle), written from the game's calls.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;

    public Rectangle(float x, float y, float width, float height) { set(x, y, width, height); }

    public boolean contains(Vector2 p) { return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height; }

    public Rectangle set(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
}
