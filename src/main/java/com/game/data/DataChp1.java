package com.game.data;

import com.me.mygdxgame.GameScreen;

/**
 * Chapter 1's board shapes: for each level, the cubes (indexes into GameScreen.cubeArrayList,
 * 8 rows of 8 from the top) that are left out. A fruit level leaves out what lies under its
 * fruit exits (GameScreen.setFruitXXX), so each exit is the bottom of its column.
 */
public class DataChp1 {
	static final int[][] INVISIBLE = new int[49][];
	static {
		INVISIBLE[8] = new int[] { 48, 49, 54, 55, 56, 57, 62, 63 };
		INVISIBLE[20] = new int[] { 40, 41, 42, 48, 49, 50, 56, 57, 58 };
		INVISIBLE[30] = new int[] { 32, 33, 34, 40, 41, 42, 48, 49, 50, 56, 57, 58 };
		INVISIBLE[40] = new int[] { 48, 49, 50, 53, 54, 55, 56, 57, 58, 61, 62, 63 };
	}

	public static void setCubeInvisible(int level) {
		hide(INVISIBLE[level]);
	}

	/** Hides the listed cubes (none for null); chapters 2 and 3 use it too. */
	static void hide(int[] list) {
		for (int i = 0; list != null && i < list.length; i++) {
			GameScreen.cubeArrayList.get(list[i]).setVisible(false);
		}
	}
}
