package com.game.action;

import com.game.widget.Candy;

public class SwapCandy {
	public static void make(Candy candy1, Candy candy2) {}
}
