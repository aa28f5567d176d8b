// Stand-in for the libGDX engine (Box2D BodyDef: only its body type is named), written from the game's calls.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody;

        public final int value = ordinal();
    }
}
