package com.game.utils;

import com.badlogic.gdx.math.Vector2;

/**
 * A width (x) and height (y) on the 480x800 stage.
 */
public class GSize extends Vector2 {

	public GSize(float w, float h) {
		super(w, h);
	}

	public static GSize make(float w, float h) {
		return new GSize(w, h);
	}
}
