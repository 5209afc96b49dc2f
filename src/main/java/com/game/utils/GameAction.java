package com.game.utils;

import com.game.widget.Candy;

public class GameAction {
	public static void fallAction(Candy candy, Gpoint p, int row) {}

	public static void rotateScale(Candy candy) {}
}
