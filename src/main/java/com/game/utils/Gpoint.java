package com.game.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A point on the 480x800 stage. The static helpers return new points and leave their arguments alone.
 */
public class Gpoint extends Vector2 {

	public Gpoint(float x, float y) {
		super(x, y);
	}

	public static Gpoint make(float x, float y) {
		return new Gpoint(x, y);
	}

	public static Gpoint add(Gpoint a, Gpoint b) {
		return new Gpoint(a.x + b.x, a.y + b.y);
	}

	public static Gpoint sub(Gpoint a, Gpoint b) {
		return new Gpoint(a.x - b.x, a.y - b.y);
	}

	/**
	 * Length of a move.
	 */
	public static float distance(Gpoint p) {
		return p.len();
	}

	public static float distance(Gpoint a, Gpoint b) {
		return a.dst(b);
	}

	/**
	 * A point in actor's own coordinates, given in its parent's.
	 */
	public static Gpoint localToParent(Actor actor, Gpoint p) {
		Vector2 v = actor.localToParentCoordinates(new Vector2(p));
		return new Gpoint(v.x, v.y);
	}
}
