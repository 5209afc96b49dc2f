package com.game.data;

public class DataChp3 {
	public static void setCubeInvisible(int level) {}
}
