package com.game.action;

import com.game.widget.Candy;

public class SwayAction {
	public static void make(Candy candy) {}
}
