/*
 * Builds an opaque Color, dividing each 0-255 component by 255.
 */
package com.game.utils;

import com.badlogic.gdx.graphics.Color;

/**
 * Colours from 0-255 components.
 */
public class GColor {
	public static Color make(int r, int g, int b) {
		return new Color(r / 255f, g / 255f, b / 255f, 1f);
	}
}
