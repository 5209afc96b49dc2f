package com.game.praise;

public class Praise {
	public static void doPraise() {}

	public static void resetTimes() {}
}
