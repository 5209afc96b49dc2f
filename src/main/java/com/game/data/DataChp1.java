package com.game.data;

public class DataChp1 {
	public static void setCubeInvisible(int level) {}
}
