package com.game.finaltrymovebonus;

import com.game.widget.Candy;

import java.util.ArrayList;

public class FinalTry {
	public static int TIMES1 = 0;
	public static ArrayList<Candy> FinalTryCandyList = new ArrayList<Candy>();

	public static boolean hasFinalTry() { return false; }

	public static void dodo() {}
}
