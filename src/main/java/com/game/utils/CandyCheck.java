package com.game.utils;

import com.game.widget.Cube;

public class CandyCheck {
	public static boolean hasMoving = false;

	public static int getRandomColor(Cube cube) { return 0; }

	public static boolean hasMoving() { return false; }
}
