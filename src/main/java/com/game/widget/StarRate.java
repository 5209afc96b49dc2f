package com.game.widget;

public class StarRate {
	public static int getStarRate() { return 0; }

	public static float getUserProg_ByScore() { return 0; }
}
