package com.game.mapcolor;

public class MapColor {
	public static int[] array1 = {};
	public static int[] array2 = {};
	public static int[] array3 = {};
	public static int[] array4 = {};
	public static int[] array6 = {};
	public static int[] array8 = {};
}
