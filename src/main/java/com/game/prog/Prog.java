package com.game.prog;

public class Prog {
	public static void make() {}
}
