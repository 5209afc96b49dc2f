package com.game.set;

public class GameSet {
	public static void makeTitle() {}

	public static void makeTargetLabel() {}

	public static void makeBrickFruitLabel() {}
}
