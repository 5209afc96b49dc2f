package com.game.data;

public class DataChp2 {
	public static void setCubeInvisible(int level) {}
}
