package com.game.data;

/**
 * Chapter 3's board shapes: for each level, the cubes (indexes into GameScreen.cubeArrayList,
 * 10 rows of 8 from the top) that are left out. A fruit level leaves out what lies under its
 * fruit exits (GameScreen.setFruitXXX), so each exit is the bottom of its column; level 30
 * leaves out columns 3 and 4, which have no exit.
 */
public class DataChp3 {
	static final int[][] INVISIBLE = new int[49][];
	static {
		INVISIBLE[3] = new int[] { 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[15] = new int[] { 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[21] = new int[] { 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[30] = new int[] { 3, 4, 11, 12, 19, 20, 27, 28, 35, 36, 43, 44, 51, 52, 59, 60, 67, 68, 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[32] = new int[] { 61, 62, 63, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[38] = new int[] { 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[39] = new int[] { 64, 71, 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[45] = new int[] { 55, 62, 63, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[46] = new int[] { 72, 73, 74, 75, 76, 77, 78, 79 };
		INVISIBLE[47] = new int[] { 72, 73, 74, 75, 76, 77, 78, 79 };
	}

	public static void setCubeInvisible(int level) {
		DataChp1.hide(INVISIBLE[level]);
	}
}
