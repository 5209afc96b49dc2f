package com.game.utils2;

public class FallSideHandle {
	public static void setDeadCube() {}
}
