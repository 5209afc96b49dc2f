package com.game.widget;

import java.util.ArrayList;

public class Fruit {
	public static ArrayList<Integer> getAllFruits() { return new ArrayList<Integer>(); }

	public static boolean enableMakeFruit() { return false; }

	public static int getType() { return 0; }
}
