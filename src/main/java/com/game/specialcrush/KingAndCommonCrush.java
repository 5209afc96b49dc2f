package com.game.specialcrush;

import com.game.widget.Candy;

import java.util.ArrayList;

public class KingAndCommonCrush {
	public static ArrayList<Candy> kingCrushList = new ArrayList<Candy>();

	public static void make(Candy kingCandy, Candy candy) {}
}
